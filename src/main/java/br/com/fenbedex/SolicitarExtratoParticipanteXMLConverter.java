/*
 * Reads a SolicitarExtratoParticipanteResponse out of a SOAP reply inside an XStream converter by
 * walking the tree by hand. unmarshal enters the body, popBody enters the output element,
 * popResponse enters recibo-entrega, and popRecibo copies its id into the response. Each level
 * steps into every child and back out and skips names it does not know, so a missing element
 * simply leaves reciboEntrega unset.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.SolicitarExtratoParticipanteResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class SolicitarExtratoParticipanteXMLConverter implements Converter {

	private static String BODY = "soapenv:Body";
	private static String RESPONSE = "ebs:SolicitarExtratoParticipanteOutput";
	/**
	 * recibo-entrega carries the ebs prefix here, while its id child carries ebo. Matching ignores
	 * case, but each prefix must be exactly as written.
	 */
	private static String RECIBO_ENTREGA = "ebs:recibo-entrega";	
	private static String ID_RECIBO = "ebo:id-recibo-entrega";
	
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context){
		SolicitarExtratoParticipanteResponse response = new SolicitarExtratoParticipanteResponse();

		// Body
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();
			if (BODY.equalsIgnoreCase(xmlData.getNodeName())){
				this.popBody(xmlData, response);
			}
			xmlData.moveUp();
		}
		return response;
	}
	
	/**
	 * Body
	 * @param reader
	 * @param response
	 */
	public void popBody(HierarchicalStreamReader reader, SolicitarExtratoParticipanteResponse response){
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			if (RESPONSE.equalsIgnoreCase(reader.getNodeName())){
				this.popResponse(reader, response);
			}
			reader.moveUp();
		}
	}
	
	/**
	 * SolicitarExtratoParticipanteOutput
	 * @param reader
	 * @param response
	 */
	public void popResponse(HierarchicalStreamReader reader, SolicitarExtratoParticipanteResponse response){
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			if (RECIBO_ENTREGA.equalsIgnoreCase(reader.getNodeName())){
				this.popRecibo(reader, response);
			}
			reader.moveUp();
		}
	}
	
	/**
	 * recibo-entrega
	 * @param reader
	 * @param response
	 */
	public void popRecibo(HierarchicalStreamReader reader, SolicitarExtratoParticipanteResponse response){
		 while (reader.hasMoreChildren()) {
			reader.moveDown(); 
		 	if (ID_RECIBO.equalsIgnoreCase(reader.getNodeName())){
				// If several receipts or ids appear, each one overwrites the previous value, so
				// only the final id is kept.
				response.setReciboEntrega(reader.getValue());
			}
			reader.moveUp();
		 }
	}

	@Override
	public void marshal(Object source, HierarchicalStreamWriter writer,
			MarshallingContext context) {
		
	}


	@Override
	public boolean canConvert(Class type) {
		return true;
	}
}
