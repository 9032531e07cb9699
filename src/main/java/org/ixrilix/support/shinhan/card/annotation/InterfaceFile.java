package org.ixrilix.support.shinhan.card.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * EAI 인터페이스 파일 하나. name 은 내보내기 폴더(application.vo.export.file.location) 아래 파일 이름으로
 * $...$ 사이는 날짜 형식이다. rowLength 는 헤더와 트레일러 행의 폭(바이트), eaiId 와 eaiShellFileName 은
 * 파일을 보내는 EAI 명령(eaiShellFileName eaiId -DS 날짜 -DT 날짜)이다.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InterfaceFile {

	String name();

	int rowLength();

	String eaiId();

	String eaiShellFileName() default "stubs/eai/eai_send.sh";
}
