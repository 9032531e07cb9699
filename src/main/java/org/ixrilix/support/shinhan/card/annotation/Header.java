package org.ixrilix.support.shinhan.card.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** EAI 파일의 헤더 행(파일의 첫 행)에 쓰는 필드. 데이터 행에는 쓰지 않는다. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Header {
}
