/*
 * Reads a GerarAtendimento SOAP reply into a GerarAtendimentoResponse for XStream. Starting at the
 * envelope root, unmarshal and each pop method step down one nesting level: Body, then
 * ebs:GerarAtendimentoOutput, then ebs:atendimento, where the id-atendimento and numero-protocolo
 * values are read. Names are compared with their prefixes and without case, so a reply using other
 * prefixes leaves both fields unset.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.GerarAtendimentoResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class GerarAtendimentoXMLConverter implements Converter {

	private static String BODY = "soapenv:Body";
	private static String RESPONSE = "ebs:GerarAtendimentoOutput";
	private static String ATENDIMENTO = "ebs:atendimento";
	private static String ID_ATENDIMENTO = "ebo:id-atendimento";
	private static String NUMERO_PROTOCOLO = "ebo:numero-protocolo";

	@Override
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context) {
		GerarAtendimentoResponse response = new GerarAtendimentoResponse();

		// Each level loops over every child, moving down to inspect it and back up afterwards;
		// leaving out a moveUp would leave the reader one level too deep for the next sibling.
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (BODY.equalsIgnoreCase(xmlData.getNodeName())) {
				popBody(xmlData, response);
			}

			xmlData.moveUp();
		}

		return response;
	}

	public void popBody(HierarchicalStreamReader xmlData, GerarAtendimentoResponse response) {
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (RESPONSE.equalsIgnoreCase(xmlData.getNodeName()))
				popResponse(xmlData, response);

			xmlData.moveUp();
		}
	}

	public void popResponse(HierarchicalStreamReader xmlData, GerarAtendimentoResponse response) {
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (ATENDIMENTO.equalsIgnoreCase(xmlData.getNodeName())) {
				popAtendimento(xmlData, response);				
			}

			xmlData.moveUp();
		}
	}

	public void popAtendimento(HierarchicalStreamReader xmlData, GerarAtendimentoResponse response) {
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (ID_ATENDIMENTO.equalsIgnoreCase(xmlData.getNodeName())) {
				// If either element repeats, each later value overwrites the earlier one, so the
				// last one in the document is kept.
				response.setIdAtendimento(xmlData.getValue());
			} else if (NUMERO_PROTOCOLO.equalsIgnoreCase(xmlData.getNodeName())) {
				response.setNumeroProtocolo(xmlData.getValue());
			}

			xmlData.moveUp();
		}
	}

	public void marshal(Object source, HierarchicalStreamWriter writer, MarshallingContext context) {

	}

	@SuppressWarnings("rawtypes")
	public boolean canConvert(Class type) {
		return true;
	}

}
