/*
 * Produces an IdentificarParticipanteResponse from reply text. It first passes the text to
 * verificaFault and then, if the output element's name appears, reads it through XStream with
 * IdentificarParticipanteXMLConverter.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.IdentificarParticipanteResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class IdentificarParticipanteXMLParser extends XMLParser {

    public IdentificarParticipanteResponse parse(String xmlData) {
        IdentificarParticipanteResponse identificarParticipanteResponse = new IdentificarParticipanteResponse();
        verificaFault(xmlData, identificarParticipanteResponse);
		
		if (xmlData.contains("IdentificarParticipanteOutput")) {
			XStream xStream = new XStream(new DomDriver());
			
			try {
				xStream.alias("soapenv:Envelope", IdentificarParticipanteResponse.class);
				xStream.registerConverter(new IdentificarParticipanteXMLConverter());

				identificarParticipanteResponse = (IdentificarParticipanteResponse) xStream.fromXML(xmlData);	
				// codRet "0" marks a completed read and "97" a read that threw; the catch keeps
				// the first object along with whatever verificaFault set on it.
				identificarParticipanteResponse.setCodRet("0");
			} catch (Exception e) {
				identificarParticipanteResponse.setCodRet("97");
			}
		}

		// statCom "1" is set on both paths, while apiInvoke sets "2" when an exception stops the
		// call.
		identificarParticipanteResponse.setStatCom("1");
		
        return identificarParticipanteResponse;
    }

}
