/*
 * Stand-in for the Postilion SDK class postilion.realtime.base24.Iso8583Base24,
 * which no registry serves. fromMsg parses the BASE24 ISO 8583 message for real with j8583.
 */
package postilion.realtime.base24;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.solab.iso8583.IsoMessage;
import com.solab.iso8583.IsoType;
import com.solab.iso8583.MessageFactory;
import com.solab.iso8583.parse.FieldParseInfo;

import postilion.realtime.sdk.util.XPostilion;

public class Iso8583Base24
{
    private static final int LLVAR = -2, LLLVAR = -3;
    // largo de los campos 0 a 128 en BASE24; LLVAR y LLLVAR marcan los de largo variable
    private static final int[] LARGOS = {
        0, 0, LLVAR, 6, 12, 12, 12, 10, 8, 8,                            // 0-9
        8, 6, 6, 4, 4, 4, 4, 4, 4, 3,                                    // 10-19
        3, 3, 3, 3, 3, 2, 2, 1, 9, 9,                                    // 20-29
        9, 9, LLVAR, LLVAR, LLVAR, LLVAR, LLLVAR, 12, 6, 2,              // 30-39
        3, 16, 15, 40, LLVAR, LLVAR, LLLVAR, LLLVAR, LLLVAR, 3,          // 40-49
        3, 3, 16, 16, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR,    // 50-59
        LLLVAR, LLLVAR, LLLVAR, LLLVAR, 16, 1, 1, 2, 3, 3,               // 60-69
        3, 4, 4, 6, 10, 10, 10, 10, 10, 10,                              // 70-79
        10, 10, 12, 12, 12, 12, 16, 16, 16, 16,                          // 80-89
        42, 1, 2, 5, 7, 42, 16, 17, 25, LLVAR,                           // 90-99
        LLVAR, LLVAR, LLVAR, LLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, // 100-109
        LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, // 110-119
        LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, LLLVAR, 16 // 120-128
    };

    private final Map<Integer, FieldParseInfo> guia = new HashMap<>();

    public Iso8583Base24()
    {
        for (int campo = 2; campo < LARGOS.length; campo++)
        {
            IsoType tipo = LARGOS[campo] == LLVAR ? IsoType.LLVAR : LARGOS[campo] == LLLVAR ? IsoType.LLLVAR : IsoType.ALPHA;
            guia.put(campo, FieldParseInfo.getInstance(tipo, Math.max(LARGOS[campo], 0), "ISO-8859-1", false));
        }
    }

    // el mensaje: encabezado "ISO" y 9 digitos, tipo de 4 digitos, bitmap primario en hex y el secundario si el bit 1 esta
    public void fromMsg(String msg) throws XPostilion
    {
        try
        {
            MessageFactory<IsoMessage> fabrica = new MessageFactory<>();
            fabrica.setParseMap(Integer.parseInt(msg.substring(12, 16), 16), guia);
            // Unlike the SDK class, which keeps the parsed fields, this stub discards the parsed
            // message and only throws if parsing fails.
            fabrica.parseMessage(msg.getBytes(StandardCharsets.ISO_8859_1), 12);
        }
        catch (Exception e)
        {
            throw new XPostilion(e.getMessage());
        }
    }
}
