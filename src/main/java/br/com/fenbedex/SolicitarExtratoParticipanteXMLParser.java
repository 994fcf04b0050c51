/*
 * Turns a raw SOAP reply into a SolicitarExtratoParticipanteResponse. After verificaFault runs, a
 * reply containing the output name is decoded by XStream with the custom converter. codRet is set
 * to 0 on success or 97 on failure, and statCom is always set to 1.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.SolicitarExtratoParticipanteResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class SolicitarExtratoParticipanteXMLParser extends XMLParser {

	public SolicitarExtratoParticipanteResponse parse(String xmlData) {
		SolicitarExtratoParticipanteResponse solicitarExtratoResponse = new SolicitarExtratoParticipanteResponse();
		this.verificaFault(xmlData, solicitarExtratoResponse);
		// This is a plain substring search, so the output name appearing anywhere in the text
		// triggers decoding. On success, the decoded object replaces the one verificaFault worked
		// on.
		if (xmlData.contains("SolicitarExtratoParticipanteOutput")) {
			XStream xStream = new XStream(new DomDriver());
			try {
				xStream.alias("soapenv:Envelope", SolicitarExtratoParticipanteResponse.class);
				xStream.registerConverter(new SolicitarExtratoParticipanteXMLConverter());
				solicitarExtratoResponse = (SolicitarExtratoParticipanteResponse) xStream.fromXML(xmlData);
				solicitarExtratoResponse.setCodRet("0");
			} catch (Exception e) {
				solicitarExtratoResponse.setCodRet("97");
			}
		}
		solicitarExtratoResponse.setStatCom("1");
		return solicitarExtratoResponse;
	}
}
