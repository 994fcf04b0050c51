/*
 * Turns a raw SOAP reply into a RedefinirSenhaUsuarioResponse. After the inherited verificaFault
 * call, a reply that mentions RedefinirSenhaUsuarioOutput is decoded through XStream using the
 * custom converter. codRet is set to 0 on success or 97 if decoding throws, and statCom is set to
 * 1 in every case.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.RedefinirSenhaUsuarioResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class RedefinirSenhaUsuarioXMLParser extends XMLParser {

	public RedefinirSenhaUsuarioResponse parse(String xmlData) {
		RedefinirSenhaUsuarioResponse redefinirSenhaResponse = new RedefinirSenhaUsuarioResponse();
		this.verificaFault(xmlData, redefinirSenhaResponse);
		if (xmlData.contains("RedefinirSenhaUsuarioOutput")) {
			XStream xStream = new XStream(new DomDriver());

			try {
				xStream.alias("soapenv:Envelope", RedefinirSenhaUsuarioResponse.class);
				xStream.registerConverter(new RedefinirSenhaUsuarioXMLConverter());
				// fromXML returns the converter's new object, which replaces the first response
				// and anything verificaFault stored on it. If decoding throws, the first object is
				// kept.
				redefinirSenhaResponse = (RedefinirSenhaUsuarioResponse) xStream.fromXML(xmlData);
				redefinirSenhaResponse.setCodRet("0");
			} catch (Exception e) {
				redefinirSenhaResponse.setCodRet("97");
			}
		}
		redefinirSenhaResponse.setStatCom("1");
		return redefinirSenhaResponse;
	}
}
