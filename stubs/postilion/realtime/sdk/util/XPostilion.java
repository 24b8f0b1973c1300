/*
 * Stand-in for the Postilion SDK class postilion.realtime.sdk.util.XPostilion,
 * which no registry serves: the checked exception that the SDK throws.
 */
package postilion.realtime.sdk.util;

public class XPostilion extends Exception
{
    public XPostilion(String mensaje)
    {
        super(mensaje);
    }
}
