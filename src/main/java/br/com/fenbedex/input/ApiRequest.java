/*
 * Base for the request beans, holding the API id that each subclass shown fixes in its
 * constructor, plus idInterface.
 */
package br.com.fenbedex.input;

import java.io.Serializable;

public abstract class ApiRequest implements Serializable {

	private String apiId = "";

	private String idInterface;

	/**
	 * Null is mapped to an empty string here.
	 */
	public String getApiId() {
		return null == apiId ? "" : apiId;
	}

	public void setApiId(String apiId) {
		this.apiId = apiId;
	}

	public String getIdInterface() {
		return idInterface;
	}

	public void setIdInterface(String idInterface) {
		this.idInterface = idInterface;
	}

}
