/*
 * Turns a raw SOAP reply into a ConsultarParticipanteResponse. verificaFault first inspects the
 * text using a fresh response. Only when the text names ConsultarParticipanteOutput does XStream,
 * with the custom converter, build the result.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.ConsultarParticipanteResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class ConsultarParticipanteXMLParser extends XMLParser
{

	public ConsultarParticipanteResponse parse(String xmlData)
	{
		
		ConsultarParticipanteResponse consultarParticipanteResponse = new ConsultarParticipanteResponse();
		verificaFault(xmlData, consultarParticipanteResponse);
		
			if (xmlData.contains("ConsultarParticipanteOutput")) {
				
				XStream xStream = new XStream(new DomDriver());
				
				try{ 
					
					xStream.alias("soapenv:Envelope", ConsultarParticipanteResponse.class);
					
					xStream.registerConverter(new ConsultarParticipanteXMLConverter());
					
					// This new object replaces the one verificaFault filled.
					consultarParticipanteResponse = (ConsultarParticipanteResponse) 
						xStream.fromXML(xmlData);
					
					consultarParticipanteResponse.setCodRet("0");
					
				} catch ( Exception e ){ 
					
					// Set on the earlier object when XStream throws.
					consultarParticipanteResponse.setCodRet("97");
					
				}
			}
		// Set on every path, so "1" means only that a reply was received; codRet tells whether it
		// was parsed.
		consultarParticipanteResponse.setStatCom("1");	
		return consultarParticipanteResponse;
	}

}
