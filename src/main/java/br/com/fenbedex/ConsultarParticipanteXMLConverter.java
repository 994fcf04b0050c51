/*
 * Maps a SOAP participant lookup reply onto a ConsultarParticipanteResponse for XStream. Starting
 * at the Envelope, unmarshal and the pop methods descend through Body and
 * ConsultarParticipanteOutput, reading participante and the score-qualidade-cadastro value beside
 * it. Under participante, the ids are copied directly, and cadastro-pf supplies the first name,
 * surname and cpf. Each email element found through contatos, contato and emails becomes one
 * Email, holding its address and the valor-referencia under tipo-email. Tag names are compared
 * case-insensitively including their namespace prefix, and children with unmatched names are
 * skipped.
 */
package br.com.fenbedex;

import br.com.fenbedex.beans.Email;
import br.com.fenbedex.output.ConsultarParticipanteResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class ConsultarParticipanteXMLConverter implements Converter{
	
	/*nomes das tags com o prefixo do namespace*/
	private static String BODY = "soapenv:Body";
	private static String RESPONSE = "ebs:ConsultarParticipanteOutput";					
	private static String PARTICIPANTE = "ebs:participante";										
	private static String ID_PARTICIPANTE = "ebo:id-participante";									
	private static String NUMERO_FENBEDEX = "ebo:numero-fenbedex";										
	private static String NUMERO_TAM = "ebo:numero-tam-fidelidade";
	private static String CADASTRO_PF = "ebo:cadastro-pf";
	private static String NOME = "ebo:primeiro-nome";
	private static String SOBRENOME = "ebo:sobrenome";
	private static String CPF = "ebo:cpf";
	private static String CONTATOS = "ebo:contatos";
	private static String CONTATO = "ebo:contato";
	private static String EMAILS = "ebo:emails";
	private static String EMAIL = "ebo:email";
	private static String ENDERECO_EMAIL = "ebo:endereco-email";
	private static String TIPO_EMAIL = "ebo:tipo-email";
	private static String REFERENCIA_EMAIL = "ebo:valor-referencia";
	/**
	 * Carries the ebs prefix because popResponse matches it beside participante, not inside it.
	 */
	private static String SCORE_QUALIDADE = "ebs:score-qualidade-cadastro";
	
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context) {
		
		ConsultarParticipanteResponse response = new ConsultarParticipanteResponse();
		
		while (xmlData.hasMoreChildren()) {

			// Every moveDown is paired with a moveUp in the same pass, so the reader is back at
			// the parent level before hasMoreChildren is checked again; all the nested pop methods
			// depend on this.
			xmlData.moveDown();
			
			if (BODY.equalsIgnoreCase(xmlData.getNodeName())){
				popBody(xmlData, response);
			}
			
			xmlData.moveUp();
		}

		return response;
	
	}
	
	public void popBody(HierarchicalStreamReader xmlData, 
			ConsultarParticipanteResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (RESPONSE.equalsIgnoreCase(xmlData.getNodeName())){
				popResponse(xmlData, response);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popResponse(HierarchicalStreamReader xmlData, 
			ConsultarParticipanteResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (PARTICIPANTE.equalsIgnoreCase(xmlData.getNodeName())){
				popParticipante(xmlData, response);
			} else if (SCORE_QUALIDADE.equalsIgnoreCase(xmlData.getNodeName())) {
				response.setScoreQualidade(xmlData.getValue());
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popParticipante(HierarchicalStreamReader xmlData, 
			ConsultarParticipanteResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			// Scalar fields are set by overwriting, so if a tag repeats the last occurrence wins.
			if (ID_PARTICIPANTE.equalsIgnoreCase(xmlData.getNodeName())){
				response.setIdParticipante(xmlData.getValue());
			} else if (NUMERO_FENBEDEX.equalsIgnoreCase(xmlData.getNodeName())) {
				response.setNumeroFenbedex(xmlData.getValue());
			} else if (NUMERO_TAM.equalsIgnoreCase(xmlData.getNodeName())) {
				response.setNumeroTam(xmlData.getValue());
			} else if (CADASTRO_PF.equalsIgnoreCase(xmlData.getNodeName())) {
				popCadastro(xmlData, response);
			} else if (CONTATOS.equalsIgnoreCase(xmlData.getNodeName())) {
				popContatos(xmlData, response);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popContatos(HierarchicalStreamReader xmlData, 
			ConsultarParticipanteResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (CONTATO.equalsIgnoreCase(xmlData.getNodeName())){
				// Every contato is visited, so the emails of all contacts end up in the one list
				// on the response.
				popContato(xmlData, response);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popContato(HierarchicalStreamReader xmlData, 
			ConsultarParticipanteResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (EMAILS.equalsIgnoreCase(xmlData.getNodeName())){
				popEmails(xmlData, response);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popEmails(HierarchicalStreamReader xmlData, 
			ConsultarParticipanteResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (EMAIL.equalsIgnoreCase(xmlData.getNodeName())){
				// A new Email is filled and then appended for each email element, so repeated
				// elements accumulate instead of overwriting. This requires getEmails to return a
				// list that accepts add.
				Email email = new Email();
				popEmail(xmlData, email);
				response.getEmails().add(email);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popEmail(HierarchicalStreamReader xmlData, 
			Email email){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (ENDERECO_EMAIL.equalsIgnoreCase(xmlData.getNodeName())){
				email.setEmail(xmlData.getValue());
			} else if (TIPO_EMAIL.equalsIgnoreCase(xmlData.getNodeName())){
				// The email type comes not from tipo-email's own text but from its
				// valor-referencia child.
				popTipoEmail(xmlData, email);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popTipoEmail(HierarchicalStreamReader xmlData, 
			Email email){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (REFERENCIA_EMAIL.equalsIgnoreCase(xmlData.getNodeName())){
				email.setTipo(xmlData.getValue());
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popCadastro(HierarchicalStreamReader xmlData, 
			ConsultarParticipanteResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			// Only these three children are read; any other child of cadastro-pf is skipped.
			if (NOME.equalsIgnoreCase(xmlData.getNodeName())){
				response.setNome(xmlData.getValue());
			} else if (SOBRENOME.equalsIgnoreCase(xmlData.getNodeName())){
				response.setSobrenome(xmlData.getValue());
			} else if (CPF.equalsIgnoreCase(xmlData.getNodeName())){
				response.setCpf(xmlData.getValue());
			}
			
			xmlData.moveUp();
		}
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public boolean canConvert(Class type) {
		// Accepts every type, so once registered this converter handles the root object that
		// XStream creates for the aliased Envelope.
		return true;
	}

	@Override
	public void marshal(Object source, HierarchicalStreamWriter writer,
			MarshallingContext context) {

	}
	
}
