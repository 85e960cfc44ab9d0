/*
 * Adds two strings to BaseRequestPojo, iscoverpic and imagee, and stores them as given with no
 * validation or conversion.
 */
package com.welvovel.gameon.bean;

public class CoverPicturePojo extends BaseRequestPojo {

	String iscoverpic;

	String imagee;

	public String getIscoverpic() {
		return iscoverpic;
	}

	public void setIscoverpic(String iscoverpic) {
		this.iscoverpic = iscoverpic;
	}

	public String getImagee() {
		return imagee;
	}

	public void setImagee(String imagee) {
		this.imagee = imagee;
	}

}
