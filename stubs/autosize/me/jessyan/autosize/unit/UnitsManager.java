// Stand-in for AndroidAutoSize's me.jessyan.autosize.unit.UnitsManager: which units the adaptation rescales.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private volatile boolean supportDP = true;
    private volatile boolean supportSP = true;
    private volatile Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        // A null value is stored here as given, whereas AndroidAutoSize rejects it with a
        // NullPointerException and asks for Subunits.NONE instead.
        this.supportSubunits = supportSubunits;
        return this;
    }

    public boolean isSupportDP() {
        return supportDP;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
