/*
 * Turns the raw email reply into a response. verificaFault runs on a fresh object first. When the
 * text contains the output element name, XStream with the converter replaces that object, which
 * drops anything verificaFault set. codRet "0" means the conversion succeeded; statCom is set to
 * "1" on every return.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.EnviarEmailParticipanteResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class EnviarEmailParticipanteXMLParser
	extends XMLParser
{
	public EnviarEmailParticipanteResponse parse(String xmlData)
	{
		EnviarEmailParticipanteResponse enviarEmailResponse = new EnviarEmailParticipanteResponse();
		
		this.verificaFault(xmlData, enviarEmailResponse);
		
		if(xmlData.contains("EnviarEmailParticipanteOutput"))
		{
			XStream xStream = new XStream(new DomDriver());
		
			try
			{
				xStream.alias("soapenv:Envelope", EnviarEmailParticipanteResponse.class);
				xStream.registerConverter(new EnviarEmailParticipanteXMLConverter());
				
				enviarEmailResponse = (EnviarEmailParticipanteResponse)xStream.fromXML(xmlData);
				enviarEmailResponse.setCodRet("0");
			}
			catch(Exception e)
			{
				// Conversion failed; the response verificaFault filled is kept, now marked "97".
				enviarEmailResponse.setCodRet("97");
			}
		}
		
		enviarEmailResponse.setStatCom("1");
		return enviarEmailResponse;
	}
}
