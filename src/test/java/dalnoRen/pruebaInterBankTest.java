package dalnoRen;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

public class pruebaInterBankTest
{
    private final PrintStream salidaOriginal = System.out;
    private final ByteArrayOutputStream salida = new ByteArrayOutputStream();
    private final String fin = System.lineSeparator();

    private String capturar(Accion accion) throws Exception
    {
        System.setOut(new PrintStream(salida, true, StandardCharsets.ISO_8859_1));
        accion.correr();
        return salida.toString(StandardCharsets.ISO_8859_1);
    }

    interface Accion
    {
        void correr() throws Exception;
    }

    @After
    public void restaurar()
    {
        System.setOut(salidaOriginal);
    }

    @Test
    public void metodo1ReemplazaElSignoDelBuffer1() throws Exception
    {
        String impreso = capturar(pruebaInterBank::metodo1);

        assertTrue(impreso, impreso.startsWith("00" + fin + "reemplazar el signo (-) por un 0\u0003\u000eISO0260000700200B23C40A128E9801A"));
        assertTrue(impreso, impreso.endsWith("80171901173500000000000000000000000\u0003" + fin));
    }
}
