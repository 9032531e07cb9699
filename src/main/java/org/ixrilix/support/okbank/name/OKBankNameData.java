package org.ixrilix.support.okbank.name;

/**
 * A name meta entry: the code, its name, its level and the value that its query gives (customData).
 */
public class OKBankNameData {
	private String code;
	private String name;
	private Object customData;
	private Integer level;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Object getCustomData() {
		return customData;
	}

	public void setCustomData(Object customData) {
		this.customData = customData;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}
}
