// Stand-in for me.jessyan.autosize.unit.UnitsManager (AndroidAutoSize, not served here): which layout units adapt.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private boolean isSupportDP = true;

    public UnitsManager setSupportDP(boolean supportDP) {
        isSupportDP = supportDP;
        return this;
    }
}
