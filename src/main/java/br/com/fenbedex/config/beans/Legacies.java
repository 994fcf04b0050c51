/*
 * Holds the list of LegacyConfig entries, each pairing a legacy name with its transaction
 * configurations.
 */
package br.com.fenbedex.config.beans;

import java.util.List;

public class Legacies {

	private List<LegacyConfig> listLegacies;

	public List<LegacyConfig> getListLegacies() {
		return listLegacies;
	}

	public void setListLegacies(List<LegacyConfig> listLegacies) {
		this.listLegacies = listLegacies;
	}

}
