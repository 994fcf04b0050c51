/*
 * Pairs a legacy name with its list of TransactionConfigBean entries through plain getters and
 * setters with no defaults, so both stay null until set.
 */
package br.com.fenbedex.config.beans;

import java.util.List;

public class LegacyConfig {

	private String name;
	private List<TransactionConfigBean> listTransactionConfig;

	public List<TransactionConfigBean> getListTransactionConfig() {
		return listTransactionConfig;
	}

	public void setListTransactionConfig(List<TransactionConfigBean> listTransactionConfig) {
		this.listTransactionConfig = listTransactionConfig;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
}
