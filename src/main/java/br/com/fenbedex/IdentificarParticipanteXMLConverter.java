/*
 * Maps an IdentificarParticipante SOAP reply onto an IdentificarParticipanteResponse when XStream
 * reads the envelope. Each method handles one level of nesting and hands a matched child to the
 * next. unmarshal takes Body, popBody takes the output element, popResponse reads the flag or
 * enters the participant, popParticipante reads its number or enters its status, and
 * popSituacaoParticipante and popSituacao go down to valor-referencia. All of them share one
 * response object, which is filled in document order.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.IdentificarParticipanteResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

/**
 * Walks soapenv:Body and ebs:IdentificarParticipanteOutput. It reads the identified flag and,
 * under ebs:participante, the numero-fenbedex and situacao valor-referencia fields. Names are
 * matched with their prefix, ignoring case, and an unmatched name leaves its field unset.
 */
public class IdentificarParticipanteXMLConverter implements Converter {

	private static String BODY = "soapenv:Body";
	private static String RESPONSE = "ebs:IdentificarParticipanteOutput";
	private static String PARTICIPANTE_IDENTIFICADO = "ebs:indicador-participante-identificado";
	private static String PARTICIPANTE = "ebs:participante";
	private static String NUMERO_FENBEDEX = "ebo:numero-fenbedex";
	private static String SITUACAO_PARTICIPANTE = "ebo:situacao-participante";
	private static String SITUACAO = "ebo:situacao";
	private static String VALOR_REFERENCIA = "ebo:valor-referencia";

	@Override
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context) {
		IdentificarParticipanteResponse response = new IdentificarParticipanteResponse();

		// Every loop moves down into a child and back up after it, so each method returns with the
		// reader on the element it was given; a missing moveUp would shift the following siblings
		// into the wrong level.
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (BODY.equalsIgnoreCase(xmlData.getNodeName())) {
				popBody(xmlData, response);
			}

			xmlData.moveUp();
		}

		return response;
	}

	public void popBody(HierarchicalStreamReader xmlData, IdentificarParticipanteResponse response) {
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (RESPONSE.equalsIgnoreCase(xmlData.getNodeName()))
				popResponse(xmlData, response);

			xmlData.moveUp();
		}
	}

	public void popResponse(HierarchicalStreamReader xmlData, IdentificarParticipanteResponse response) {
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (PARTICIPANTE_IDENTIFICADO.equalsIgnoreCase(xmlData.getNodeName())) {
				response.setParticipanteIdentificado(xmlData.getValue());
			} else if (PARTICIPANTE.equalsIgnoreCase(xmlData.getNodeName())) {
				popParticipante(xmlData, response);
			}

			xmlData.moveUp();
		}
	}

	public void popParticipante(HierarchicalStreamReader xmlData, IdentificarParticipanteResponse response) {
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			// Situacao is nested twice, situacao-participante and then situacao, before
			// valor-referencia holds the value; the number is read directly at this level.
			if (SITUACAO_PARTICIPANTE.equalsIgnoreCase(xmlData.getNodeName())) {
				popSituacaoParticipante(xmlData, response);
			} else if (NUMERO_FENBEDEX.equalsIgnoreCase(xmlData.getNodeName())) {
				response.setNumeroFenbedex(xmlData.getValue());
			}

			xmlData.moveUp();
		}
	}

	public void popSituacaoParticipante(HierarchicalStreamReader xmlData, IdentificarParticipanteResponse response) {
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (SITUACAO.equalsIgnoreCase(xmlData.getNodeName()))
				popSituacao(xmlData, response);

			xmlData.moveUp();
		}
	}

	public void popSituacao(HierarchicalStreamReader xmlData, IdentificarParticipanteResponse response) {
		while (xmlData.hasMoreChildren()) {
			xmlData.moveDown();

			if (VALOR_REFERENCIA.equalsIgnoreCase(xmlData.getNodeName())) {				
				// A repeated valor-referencia overwrites the earlier one, so the last one in the
				// document wins.
				response.setReferenciaSituacao(xmlData.getValue());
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
