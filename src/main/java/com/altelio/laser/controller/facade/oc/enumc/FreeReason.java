/*
 * Pairs each gift reason constant with a numeric code string and a display name, and offers a
 * reverse lookup from an exact display name to its code.
 */
package com.altelio.laser.controller.facade.oc.enumc;

import com.talvibex.laser.service.tool.util.StringUtils;

/**
 * 赠品原因
 *
 */
public enum FreeReason {
	DIS("2001","配送"),
	PROMOTEGOODS("2002","促销品"),
	RETURN("2003","退换补货"),
	CONVERT("2004","奖票兑货"),
	TRIAL("2005","试味品"),
	PROMOTE("2006","促销"),
	DEALER("2007","经销商年会"),
	RECEIVE("2008","招待"),
	PACK("2010","包装"),
	LOSS("2011","报损");
	private  String code;
	private String name;
	private FreeReason(String code,String name){
			this.code=code;
			this.name=name;
	}
    public String getCode() {
		return code;
	}

	/**
	 * Setters change the shared constant itself, so a new value is seen by every caller, including
	 * getCodeByName.
	 */
	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}



	/**
	 * Scans the constants in declaration order and returns the code of the first one whose name
	 * equals the argument exactly. A blank argument or no match gives null; for example, "报损"
	 * gives "2011".
	 */
	public static  String getCodeByName(String name){
		if (StringUtils.isBlank(name)){
			return null;
		}
		FreeReason freeReasons[]=FreeReason.values();
		for (int i=0;i<freeReasons.length;i++){
			if (freeReasons[i].name.equals(name)){
				return freeReasons[i].getCode();
			}
		}
		return null;
	}

}
