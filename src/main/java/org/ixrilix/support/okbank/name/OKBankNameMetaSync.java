/*
 * Adapts the shared OKBankNameMeta singleton to MetaDataSynchronizer; init must run before update,
 * which reloads all cached tables.
 */
package org.ixrilix.support.okbank.name;

import org.ixrilix.meta.MetaDataSynchronizer;

public class OKBankNameMetaSync implements MetaDataSynchronizer {

    OKBankNameMeta meta;
    public void init(){
        meta = OKBankNameMeta.getInstance();
    }

    public void update(){
        meta.update();
    }

}
