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
    public void mainEnviaLaMuestraConCodigo010000YElMontoDeQ3YLuegoLlamaAMetodo1() throws Exception
    {
        String esperado = "ISO0160000700200B23A800128E09018" + "0000000016000004" + "010000" + "000000010299" +
            "032120071800252820073903210321032106278971374830390006011418=22025061188259500000808020841486TX58651         00000000000    PAI ISO               NORTH LAUDERDFL US840008B8300732937EB012VISAVISA+000013TBCAPRO10000P11545938000000000350& 0000400350" +
            "! Q300058 840840840000000000000 000000010299000000000000000000000000! 2100020 05880807245970810000! B000230 226 VISA230004               496648     9010                     01000012000              841486808020841486Y0600000000                              " +
            "D00000299840                                                                  2  .";

        String impreso = capturar(() -> pruebaInterBank.main(new String[0]));

        assertTrue(impreso, impreso.contains("enviando data:" + (char) 2 + (char) 139 + esperado + fin + "00" + fin + "reemplazar el signo (-) por un 0"));
    }

    @Test
    public void metodo1ReemplazaElSignoDelBuffer1() throws Exception
    {
        String impreso = capturar(pruebaInterBank::metodo1);

        assertTrue(impreso, impreso.startsWith("00" + fin + "reemplazar el signo (-) por un 0\u0003\u000eISO0260000700200B23C40A128E9801A"));
        assertTrue(impreso, impreso.endsWith("80171901173500000000000000000000000\u0003" + fin));
    }
}
