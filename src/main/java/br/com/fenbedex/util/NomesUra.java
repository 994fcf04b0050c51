package br.com.fenbedex.util;

/**
 * Names of the legacies in the settings file. Each operation starts on fenbedex, and apiExecute
 * switches it to fenbedexTeste.
 */
public enum NomesUra {

	fenbedex,
	fenbedexTeste

}
