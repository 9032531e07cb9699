package org.ixrilix.support.shinhan.card.vo.eai;

import org.ixrilix.support.shinhan.card.annotation.InterfaceFile;
import org.ixrilix.support.shinhan.card.vo.ShcEAIBaseVo;

/** EAI 인터페이스 EDW00787: 댓글 택소노미 점수 (이 파일에 행을 쓰는 곳은 없다). 데이터 행은 CED 와 아래 필드를 고정 폭으로 잇는다. */
@InterfaceFile(name = "EDW00787_$yyyyMMdd$.dat", rowLength = 14, eaiId = "EDW00787")
public class EDW00787 extends ShcEAIBaseVo {
}
