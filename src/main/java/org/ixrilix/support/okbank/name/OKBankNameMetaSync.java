package org.ixrilix.support.okbank.name;

public class OKBankNameMetaSync {

    OKBankNameMeta meta;
    /**
     * Must run before update(). Otherwise meta is null and update() throws NullPointerException.
     */
    public void init(){
        meta = OKBankNameMeta.getInstance();
    }

    public void update(){
        meta.update();
    }

}
