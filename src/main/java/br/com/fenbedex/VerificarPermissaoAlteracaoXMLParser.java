/*
 * Turns a raw SOAP reply into a VerificarPermissaoAlteracaoResponse. After verificaFault runs, a
 * reply that names VerificarPermissaoAlteracaoCadastralOutput is decoded through XStream with the
 * custom converter. codRet is set to 0 on success or 97 if decoding throws, and statCom is set to
 * 1 either way.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.VerificarPermissaoAlteracaoResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class VerificarPermissaoAlteracaoXMLParser extends XMLParser {

	public VerificarPermissaoAlteracaoResponse parse(String xmlData) {
		VerificarPermissaoAlteracaoResponse verificarPermissaoResponse = new VerificarPermissaoAlteracaoResponse();
		this.verificaFault(xmlData, verificarPermissaoResponse);
		if (xmlData.contains("VerificarPermissaoAlteracaoCadastralOutput")) {
			XStream xStream = new XStream(new DomDriver());
			try {
				xStream.alias("soapenv:Envelope", VerificarPermissaoAlteracaoResponse.class);
				xStream.registerConverter(new VerificarPermissaoAlteracaoXMLConverter());
				// A successful decode replaces the first response object, including anything
				// verificaFault set on it. If decoding throws, the first object is kept and only
				// codRet changes.
				verificarPermissaoResponse = (VerificarPermissaoAlteracaoResponse) xStream.fromXML(xmlData);
				verificarPermissaoResponse.setCodRet("0");
			} catch (Exception e) {
				verificarPermissaoResponse.setCodRet("97");
			}
		}
		verificarPermissaoResponse.setStatCom("1");
		return verificarPermissaoResponse;
	}
}
