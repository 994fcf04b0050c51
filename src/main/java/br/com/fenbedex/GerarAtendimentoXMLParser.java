/*
 * Turns raw SOAP reply text into a GerarAtendimentoResponse. codRet is "0" when the XStream read
 * succeeds and "97" when it throws, and statCom is set to "1" before returning.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.GerarAtendimentoResponse;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class GerarAtendimentoXMLParser extends XMLParser {

    public GerarAtendimentoResponse parse(String xmlData) {
        GerarAtendimentoResponse gerarAtendimentoResponse = new GerarAtendimentoResponse();
        verificaFault(xmlData, gerarAtendimentoResponse);
		
		// A successful read returns a new object from the converter, so whatever verificaFault set
		// on the first object is kept only when this substring is absent or the read fails.
		if (xmlData.contains("GerarAtendimentoOutput")) {
			XStream xStream = new XStream(new DomDriver());
			
			try {
				xStream.alias("soapenv:Envelope", GerarAtendimentoResponse.class);
				xStream.registerConverter(new GerarAtendimentoXMLConverter());

				gerarAtendimentoResponse = (GerarAtendimentoResponse) xStream.fromXML(xmlData);
				gerarAtendimentoResponse.setCodRet("0");
			} catch (Exception e) {
				gerarAtendimentoResponse.setCodRet("97");
			}
		}
		
		gerarAtendimentoResponse.setStatCom("1");

        return gerarAtendimentoResponse;
    }

}
