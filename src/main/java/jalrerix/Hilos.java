package jalrerix;

import javax.swing.JOptionPane;

public class Hilos implements Runnable
{

    static public void main( String[] arg ) 
    
    {
        Hilos tarea = new Hilos();
        Thread hilo = new Thread( tarea );
        // run() executes on the new thread, not main's; main returns right after start().
        hilo.start();
           
    }

   @Override
   public void run()
   {
       // Null parent centers the dialog on screen with no owner window.
       JOptionPane.showMessageDialog(null, "Hola mundo");
   }  //FIN del metodo run()
   
}  //Fin de la Clase Hilos
