/*
 * Turns a raw SOAP reply into an AutenticarUsuarioResponse. verificaFault first inspects the text
 * using a fresh response. Only when the text names AutenticarUsuarioOutput does XStream, with the
 * custom converter, build the result.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.AutenticarUsuarioResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class AutenticarUsuarioXMLParser extends XMLParser
{

	public AutenticarUsuarioResponse parse(String xmlData)
	{
		
		AutenticarUsuarioResponse autenticarUsuarioResponse = new AutenticarUsuarioResponse();
		verificaFault(xmlData, autenticarUsuarioResponse);
		
			if (xmlData.contains("AutenticarUsuarioOutput")) {
				
				XStream xStream = new XStream(new DomDriver());
				
				try{ 
					
					xStream.alias("soapenv:Envelope", AutenticarUsuarioResponse.class);
					
					xStream.registerConverter(new AutenticarUsuarioXMLConverter());
					
					// This new object replaces the one verificaFault filled.
					autenticarUsuarioResponse = (AutenticarUsuarioResponse) 
						xStream.fromXML(xmlData);
					
					autenticarUsuarioResponse.setCodRet("0");
					
				} catch ( Exception e ){ 
					
					// Set on the earlier object when XStream throws; statCom is "1" on every path.
					autenticarUsuarioResponse.setCodRet("97");
					
				}
			}
		autenticarUsuarioResponse.setStatCom("1");	
		return autenticarUsuarioResponse;
	}

}
