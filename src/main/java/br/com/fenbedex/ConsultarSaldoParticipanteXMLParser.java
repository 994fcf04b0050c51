/*
 * Turns the raw reply text into a balance response. verificaFault runs first on a fresh response.
 * If the text contains the output element name, XStream with the converter builds a new response
 * that replaces it, and whatever verificaFault set is dropped. codRet is "0" when conversion
 * succeeds and "97" when it throws. statCom is set to "1" on every return.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.ConsultarSaldoParticipanteResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class ConsultarSaldoParticipanteXMLParser
	extends XMLParser
{
	public ConsultarSaldoParticipanteResponse parse(String xmlData)
	{
		ConsultarSaldoParticipanteResponse response = new ConsultarSaldoParticipanteResponse();
		
		this.verificaFault(xmlData, response);
		
		if(xmlData.contains("ConsultarSaldoParticipanteOutput"))
		{
			XStream xStream = new XStream(new DomDriver());
		
			try
			{
				xStream.alias("soapenv:Envelope", ConsultarSaldoParticipanteResponse.class);
				xStream.registerConverter(new ConsultarSaldoParticipanteXMLConverter());
				
				response = (ConsultarSaldoParticipanteResponse)xStream.fromXML(xmlData);
				response.setCodRet("0");
			}
			catch(Exception e)
			{
				response.setCodRet("97");
			}
		}
		
		response.setStatCom("1");
		return response;
	}
}
