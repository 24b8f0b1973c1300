package dalnoRen;

import postilion.realtime.base24.Iso8583Base24;
import postilion.realtime.sdk.util.XPostilion;

public class pruebaInterBank {
	public static void main(String[] args) throws XPostilion{
		
       String buffer2 = "..ISO0160000700200B23A800128E090180000000016000004120000000000000000032120071800252820073903210321032106278971374830390006011418=22025061188259500000808020841486TX58651         00000000000    PAI ISO               NORTH LAUDERDFL US840008B8300732937EB012VISAVISA+000013TBCAPRO10000P11545938000000000350& 0000400350! Q300058 840840840000000000000 000000010299000000000000000000000000! 2100020 05880807245970810000! B000230 226 VISA230004               496648     9010                     01000012000              841486808020841486Y0600000000                              D00000299840                                                                  2  .";
        	
    	 String track=null,systrace=null;

    	String b=buffer2.substring(2,2+buffer2.length()-2);
    	int largo=b.length();
    	
        String msgtype=b.substring(12, 16);
        String moneda=b.substring(229, 232);
        String trantype=b.substring(48, 50);
        String HeaderPosTerm=b.substring(50, 52);
        String monto=b.substring(54,54+12);
        String ibk=b.substring(98,98+9).trim();
        String ATMPOS=b.substring(3,3+2);
        String bitmap=b.substring(16, 32+16);
        String comp1,comp2,comp3,comp4,comp5,comp1_1,comp2_2;
       int pos=b.indexOf("=") + 1;    
        System.out.println(pos);
       int enviado=0;
       String acctype="",trans_send=null,pan;
       System.out.println(b.indexOf("VISAVISA+")+1);
       
    if(pos!=0)
    {
        pan=b.substring(pos-17, pos-17+16).trim();
      //-------------------------------------------------------------- Mensaje ECHO TEST
    	       
        if(msgtype.equals("0800")||msgtype.equals("0810"))
        {
        	System.out.println("enviando data:"+buffer2);
        	enviado=1;
        }
        
      //-------------------------------------------------------------- Tarjetas virtuales DPEX msgtype=0200  00
        if(msgtype.equals("0200") && trantype.equals("12"))
        {
        acctype ="01";
        comp1=b.substring(0, 48).trim();
        comp1_1=b.substring(50, 50+4);
        pos=buffer2.indexOf("! Q300058 ")+1;
        
        //region Acciones para el monto
        if(monto.equals("000000000000"))
        	monto=b.substring(pos+29, pos+29+12).trim();
        
        //endregion
        //region Acciones para obtener el PAI
        moneda=b.substring(pos+13,pos+13+3);
        int pos2=b.indexOf("VISAVISA+")+1;
        comp2_2=b.substring(66,66+(pos2-22-67)).trim();
        comp2=b.substring(pos2-20,b.length());
        //endregion
       
        trans_send=comp1+acctype+"0000"+comp1_1.substring(4, comp1_1.length())+monto+comp2_2+moneda+comp2;
        int aux=trans_send.length();
       
         int aux2=0;
        while(aux>255)
        {
            aux-=256;
            ++aux2;
        }
        
        System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
         enviado=1;
   }
        //-------------------------------------------------------------- ATM/POS to VISA msgtype=0200 --31
        if(msgtype.equals("0200") && trantype.equals("31") && ATMPOS.equals("02")){
        
        if (pan.substring(0, 1).equals("4"))
            acctype="10";
        else
            acctype="30";
        
        
        comp1=b.substring(0, 3);
        comp2=b.substring(5, 5+45);
        comp3=b.substring(52, largo);
        
        trans_send=comp1+"01"+comp2+acctype +comp3;
        int aux=trans_send.length();
         int aux2=0;
        while(aux>255)
        {
            aux-=256;
            ++aux2;
        }
        
        System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
        
         enviado=1;
     }
	      //-------------------------------------------------------------- ATM/POS to VISA msgtype=0200 --31
        else if(msgtype.equals("0200") && trantype.equals("31") && ATMPOS.equals("01"))
        {
		        if(!bitmap.substring(3, 4).equals("4"))
		        {
		            
		            if (pan.substring(0, 1).equals("4"))
		        	 acctype="10";
		        	else 
		        	 acctype="30";
		            comp1=b.substring(0, 20).trim();
		            comp2=b.substring(21, 21+29);
		            
		            comp3=b.substring(52, 52+44);
		            comp4=b.substring(96, largo);
		            
		            trans_send=comp1+ "C" + comp2+acctype+comp3+ "6011"+comp4;
		            int aux=trans_send.length();
		             int aux2=0;
		            while(aux>255)
		            {
		                aux-=256;
		                ++aux2;
		            }
		            
		            System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
		            enviado=1;
		        }
		        else
		        {
		            System.out.println("enviar mensaje sin ninguna modificacion:"+buffer2);
		        }   
        }
        
        
     //---------------------------------------------------------------  Estrategia 2 a 4
        if(trantype.equals("80"))
      {
            comp1=null;
            comp2=null;
            comp3=null;
            comp4=null;
            comp5=null;
            trans_send=null;
            
            pos=b.indexOf("=") + 1;
            pan=b.substring(pos-17, pos-17+16);
            track=b.substring(pos-19, pos-19+23);
            systrace=b.substring(76, 82);

            if (pos>0)
            { 
            comp1=b.substring(0, 16).trim();
            comp2=b.substring(17,24).trim();
            comp3=b.substring(25,25+24-1).trim();
            comp4=b.substring(52, 52+(pos-18-53));
            comp5=b.substring(pos+4, b.length());
            }

            b= comp1 + "F" + comp2+ "0" + comp3 +"16" + pan + "0030" + comp4 + comp5;
            pos=b.indexOf("016BNETBNET") + 1;
            if (pos>0)
            {
                pos=pos-4;
                comp1=b.substring(0, pos).trim();
                moneda="840";
                comp2=b.substring(pos+3, b.length());
                trans_send=comp1+moneda+comp2;                
            }
            else
                trans_send=b;
            
            int aux=trans_send.length();
             int aux2=0;
            while(aux>255)
            {
                aux-=256;
                ++aux2;
            }
            
           System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
             enviado=1;
        }

          //-------------------------------------------------------------- NWK mgtype=0200 --81
        if(trantype.equals("81"))
        {
        acctype = "00";
        comp1 = b.substring(0, 48) ;
        comp1_1=b.substring(50, 50+4);
        
        pos = buffer2.indexOf("! Q300058 ") + 1;
       
        //region Acciones para el monto
        if (monto.equals("000000000000"))
           monto=b.substring((pos + 29), (pos)+29+12).trim();
        //endregion
        //region Acciones para obtener el PAI
        moneda = b.substring(pos + 13,(pos) + 13 + 3);
        int pos2 = b.indexOf("VISAVISA+") + 1;
        if (moneda.equals(""))
            moneda =b.substring((pos2 - 7), (pos2-7)+3);
        comp2_2 = b.substring(66, 66+pos2 -6- 67);
        comp2 = b.substring(pos2 - 4, b.length());
        //endregion

        trans_send = comp1 + acctype + comp1_1 + monto + comp2_2 + moneda + comp2;
        int aux = trans_send.length();
        int aux2 = 0;
        while (aux > 255)
        {
    	    aux -= 256;
    	    ++aux2;
        }
        
        System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
          enviado=1;
    	}
        
    

  //---------------------------------------------------------------  Mintegral

      if(msgtype.equals("0200") && ibk.equals("960429530") && trantype.equals("01"))
      {
            //region Acciones para el PAI
            
                if (monto.equals("000000000000"))
                {
 
                    if (pan.substring(0, 1).equals("4"))
                        acctype="00";
                    else
                        acctype="00"; 
                  
                    comp1=b.substring(0, 20).trim();
                    comp2=b.substring(21, 21+29).trim();
                    //region Acciones para el monto
                                    
                    monto=b.substring(343, 343+12).trim();
                 
                    //endregion
                    comp3=b.substring(66, 66+30).trim();
                    comp4=b.substring(96, largo);
                    trans_send=comp1+ "C" + comp2+acctype+"00"+monto+comp3+ "6011"+comp4;
                    int aux=trans_send.length();
                     int aux2=0;
                    while(aux>255)
                    {
                        aux-=256;
                        ++aux2;
                    }
                    
                    System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
                     enviado=1;
                }
                else
                {
                    if (pan.substring(0, 1).equals("4"))
                        acctype="00";
                    else
                        acctype="00";

                    comp1=b.substring(0, 20).trim();
                    comp2=b.substring(21, 21+29).trim();
                    
                    
                    comp3=b.substring(52, 52+44);
                    comp4=b.substring(96, largo).trim();
                    
                    trans_send=comp1+ "C" + comp2+acctype+comp3+ "6011"+comp4;
                    int aux=trans_send.length();
                     int aux2=0;
                    while(aux>255)
                    {
                        aux-=256;
                        ++aux2;
                    }
                    
                    System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
                     enviado=1;
                }
             
            //endregion
        }
        else if(msgtype.equals("0200") && !ibk.equals("960429530") && trantype.equals("01"))
        {
            pos=buffer2.indexOf("016BNETBNET") + 1;
            if (pos>0)
            {
            pos=pos-22;
            
            comp1=b.substring(0, 50);
            comp2=b.substring(52, pos);
            moneda="840";
            comp3=b.substring(pos+3, b.length()).trim();
            
            trans_send=comp1+"00"+comp2+moneda+comp3;
            }
            else
                trans_send=b.substring(0, 50)+"00"+b.substring(52, b.length());
            int aux=trans_send.length();
             int aux2=0;
            while(aux>255)
            {
                aux-=256;
                ++aux2;
            }
            
            System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
             enviado=1;
        
        }
        if(msgtype.equals("0200") && trantype.equals("00"))
        {
                     
            pos=buffer2.indexOf("016BNETBNET") + 1;

            if (pos>0)
            { 
                    pos=pos-6;
                    comp1=b.substring(0, pos).trim();
                    moneda="840";
                    comp2=b.substring(pos+3, b.length()).trim();
                    
                    trans_send=comp1+moneda+comp2;

                    int aux=trans_send.length();
                     int aux2=0;
                    while(aux>255)
                    {
                        aux-=256;
                        ++aux2;
                    }
                    
                    System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
                     enviado=1;
            }
            else
            {
                  trans_send=buffer2.substring(2, buffer2.length());
                             
                 acctype="00";
                  comp1=b.substring(0, 48);
                  comp1_1=b.substring(50, 50+4);
                 
                  pos = buffer2.indexOf("! Q300058 ") + 1;
                 
                  //region Acciones para el monto
                  if (monto.equals("000000000000"))
                     monto=b.substring((pos + 29), pos+29+12).trim();
                  //endregion
                  //region Acciones para obtener el PAI
                  moneda = b.substring(pos + 13,pos+ 13+3).trim();
                  int pos2 = b.indexOf("VISAVISA+") + 1;
                  if (moneda.equals(""))
                      moneda =b.substring(pos2 - 7, (pos2-7)+3).trim();
                 
                  comp2_2 = b.substring(66, 66+(pos2-7) - 67).trim();
                  
                      
                  comp2 = b.substring(pos2 - 4, b.length());
                  //endregion

                  trans_send = comp1 + acctype + "0000" + monto + comp2_2 + moneda + comp2;
                  int aux = trans_send.length();
                 
                  int aux2 = 0;
                  while (aux > 255)
                  {
                      aux -= 256;
                      ++aux2;
                  }

                  System.out.println("enviando data:"+(char)aux2+(char)aux+trans_send);
                  enviado = 1;    
            }
                  
            
        }


    }
        metodo1();

	}
	public static  void metodo1() throws XPostilion {
		
		 String buffer1="\u0003\u000eISO0260000700200B23C40A128E9801A00000000100000BC003000000000005500011719353100000719353101172012599900606400552374062930000014212=20121011977709100000801719011735TERMID01        00000000000    ACQUIRER NAME         CITY NAME       VE00027CARD ACCEPTOR      00000000604016VISAVISA+0000000019TBCACER100000000000342& 0000400342! Q300058 604604604000000000000 000000000000000000000000000000000000! B000230 226 VISA230002                          9020                     0200 003000              011735801719011735                                                  604                                                                  4  ! C400012 0010000000201154593800000020000000000000000000  02001173500000000000000009000000000012V VISA00000003800080171901173500000000000000000000000"+"\u0003";
		   Iso8583Base24 msg24 = new Iso8583Base24();
	            msg24.fromMsg(buffer1.trim()); // converting received message to Iso8583Base24 object
	        
	 		String b=buffer1.substring(2,buffer1.length());
	 		String systrace="";
	    	String track="";
	        String msgtype=buffer1.trim().substring(12, 16);
	        
	        int largo=b.length();
	        if(msgtype.equals("0800")||msgtype.equals("0810") || msgtype.equals("0430"))
	       {
	       	System.out.println("send message:"+buffer1);
	       }
	        System.out.println(b.substring(48, 50));
	        if(b.substring(48, 50).equals("01"))
	        {
	        	buffer1=buffer1.replace('-', '0');
	        	System.out.println("enviar mensaje: "+buffer1);
	        	System.out.println(b.substring(76, 82));
	        }
	        else
	        {
	        	if(!b.substring(76, 82).trim().equals(systrace))
	            {
	               buffer1=buffer1.replace('-', '0');
	               System.out.println("reemplazar el signo (-) por un 0"+buffer1);
	            }
	            else
	        	{
	            	if(!track.equals(""))
	            	{
	            		  System.out.println(Integer.parseInt(b.substring(106, 108).trim()));
	            		  int pos=Integer.parseInt(b.substring(106, 108).trim());
	            		    String comp1=b.substring(0, 24);
	            		    
	            		    String comp2=b.substring(25, 134+pos-26);
	            		   
	            		    String comp3=b.substring(108+pos, 108+pos+(largo-109+pos-1));
	            		  
	            		    String trans_send = comp1 + "2" + comp2 + track + comp3;
	            		  
	            		    System.out.println(trans_send.length());
	                        int aux=trans_send.length();
	                        
	                         int aux2=0;
	                        while(aux>255)
	                        {
	                            aux-=256;
	                            ++aux2;
	                        }
	                        track="";
	                        systrace="";
	            		  
	            	}
	            	else
	            	{
	            		buffer1=buffer1.replace('-', '0');
	            		System.out.println("enviar sin cero: "+buffer1);
	            	}
	            	
	        	}
	        }	        
	}
}
