/*
 * Supplies the component's version string, returned as a fixed literal.
 */
package net.wellenix.components.android.camerareader;

public class Version
{
    public static String getVersion()
    {
        return "2.0.0";
    }
}
