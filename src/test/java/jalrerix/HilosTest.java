/*
 * Checks that Hilos.main shows a "Hola mundo" dialog from its own thread. It waits for the dialog,
 * finds the thread running Hilos.run, then answers the dialog and joins that thread.
 */
package jalrerix;

import static org.junit.Assert.*;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HilosTest
{
    @Test(timeout = 30000)
    public void mainDejaElDialogoHolaMundoAbiertoPorSuHilo() throws Exception
    {
        Hilos.main(new String[0]);

        JOptionPane panel = null;
        // Polls until a dialog is showing; if none appears, the 30-second timeout fails the test.
        while (panel == null)
        {
            Thread.sleep(50);
            for (Window ventana : Window.getWindows())
                if (ventana.isShowing() && ventana instanceof JDialog)
                    panel = (JOptionPane) ((JDialog) ventana).getContentPane().getComponent(0);
        }
        assertEquals("Hola mundo", panel.getMessage());

        Thread hilo = null;
        for (Thread t : Thread.getAllStackTraces().keySet())
            for (StackTraceElement paso : t.getStackTrace())
                if (paso.getClassName().equals(Hilos.class.getName()) && paso.getMethodName().equals("run"))
                    hilo = t;
        assertNotNull("ningun hilo esta en Hilos.run", hilo);

        JOptionPane abierto = panel;
        // Setting the value on the event thread closes the dialog, so the waiting thread can end
        // and join returns.
        SwingUtilities.invokeAndWait(() -> abierto.setValue(JOptionPane.OK_OPTION));
        hilo.join();
    }
}
