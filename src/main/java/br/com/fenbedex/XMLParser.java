/*
 * Pulls SOAP fault details out of a raw XML string by plain text search, not XML parsing. When
 * env:Fault appears, verificaFault reads each field through lerCampo and writes it into the given
 * ApiResponse; otherwise the response is left unchanged.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.ApiResponse;

public abstract class XMLParser {

	protected void verificaFault(String xmlData, ApiResponse response) {
		if (xmlData.contains("env:Fault")) {
			String retorno = "",mensagem = "",instrucao = "",detalhe = "";

			retorno = lerCampo(xmlData, 65,
					"<v11:codigo xmlns:v11=\"http://ebo.multiplusfidelidade.com.br/v1\">", "</v11:codigo>");

			// A fault with no readable code still gets code 98, so codRet is not left empty on
			// this path.
			if (retorno.isEmpty()) {
				retorno = "98";
			}

			mensagem = lerCampo(xmlData, 67,
					"<v11:mensagem xmlns:v11=\"http://ebo.multiplusfidelidade.com.br/v1\">", "</v11:mensagem>");

			instrucao = lerCampo(xmlData, 68,
					"<v11:instrucao xmlns:v11=\"http://ebo.multiplusfidelidade.com.br/v1\">", "</v11:instrucao>");

			detalhe = lerCampo(xmlData, 66,
					"<v11:detalhe xmlns:v11=\"http://ebo.multiplusfidelidade.com.br/v1\">", "</v11:detalhe>");

			response.setCodRet(retorno);
			response.setMensagem(mensagem);
			response.setInstrucao(instrucao);
			response.setDetalhe(detalhe);
		}
	}
	
	
	// offset is the length of the opening tag, so the value starts right after it
	private String lerCampo(String xmlData,Integer offset,String tagAbre, String tagFecha) {
		String valor = "";
		int pos1 = 0, pos2 = 0;

		pos1 = xmlData.indexOf(tagAbre);
		pos2 = xmlData.indexOf(tagFecha);

		// Only the first match of each tag counts, and the tag must match exactly, namespace
		// included; a missing or misordered tag yields an empty string.
		if (pos1 > -1 && pos2 > pos1) {
			valor = xmlData.substring(pos1 + offset, pos2);
		}

		return valor;
	}

}
