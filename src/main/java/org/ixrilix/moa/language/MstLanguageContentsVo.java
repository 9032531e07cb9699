package org.ixrilix.moa.language;

import org.ixrilix.common.data.database.Table;

/**
 * TB_MOA_MST_LANG_CONTENTS 행.
 */
@Table(name = "TB_MOA_MST_LANG_CONTENTS")
public class MstLanguageContentsVo {

}
