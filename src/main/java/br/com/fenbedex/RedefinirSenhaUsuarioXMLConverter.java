/*
 * Rebuilds a RedefinirSenhaUsuarioResponse from a SOAP reply by walking the XML tree by hand
 * inside an XStream converter. unmarshal starts at the envelope, and each pop method handles one
 * level of nesting: it steps into every child, passes matching children to the next level down or
 * copies their text into the response, then steps back out. The same response object is passed
 * down the whole chain, so each level fills only the fields it finds, and elements that never
 * appear leave their fields unset. RedefinirSenhaUsuarioXMLParser registers this converter before
 * calling fromXML.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.RedefinirSenhaUsuarioResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class RedefinirSenhaUsuarioXMLConverter implements Converter {

	/**
	 * Element names are matched with their namespace prefixes included, using equalsIgnoreCase.
	 * Letter case may differ, but a reply that uses another prefix, such as soap:Body, matches
	 * nothing and yields an empty response.
	 */
	private static String BODY = "soapenv:Body";
	private static String RESPONSE = "ebs:RedefinirSenhaUsuarioOutput";
	private static String USUARIO = "ebs:usuario";
	private static String ID_USUARIO = "ebo:id-usuario";
	private static String EMAIL = "ebo:email";
	private static String END_EMAIL = "ebo:endereco-email";
	private static String RECIBOS_ENTREGA = "ebs:recibos-entrega";
	private static String RECIBO_ENTREGA = "ebo:recibo-entrega";
	private static String ID_RECIBO = "ebo:id-recibo-entrega";
	private static String SISTEMA = "ebo:sistema";
	private static String ID_SISTEMA = "ebo:id-sistema";
	
	/**
	 * XStream calls this with the reader on the root element. Only children named as BODY are
	 * followed, and any other children of the root are stepped over.
	 */
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context){
		RedefinirSenhaUsuarioResponse response = new RedefinirSenhaUsuarioResponse();

		// Body
		while (xmlData.hasMoreChildren()) {
			// Every moveDown is paired with the moveUp below, whether or not the child matched.
			// This puts the reader back at the parent level before the next hasMoreChildren check,
			// and the same pairing holds in every pop method.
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
	public void popBody(HierarchicalStreamReader reader, RedefinirSenhaUsuarioResponse response){
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			if (RESPONSE.equalsIgnoreCase(reader.getNodeName())){
				this.popResponse(reader, response);
			}
			reader.moveUp();
		}
	}
	
	/**
	 * RedefinirSenhaUsuarioOutput
	 * @param reader
	 * @param response
	 */
	public void popResponse(HierarchicalStreamReader reader, RedefinirSenhaUsuarioResponse response){
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			if (USUARIO.equalsIgnoreCase(reader.getNodeName())){
				this.popUsuario(reader, response);
			}
			else if (RECIBOS_ENTREGA.equalsIgnoreCase(reader.getNodeName())){
				this.popRecibosEntrega(reader, response);
			}
			reader.moveUp();
		}
	}
	
	/**
	 * usuario
	 * @param reader
	 * @param response
	 */
	public void popUsuario(HierarchicalStreamReader reader, RedefinirSenhaUsuarioResponse response){
		 // getValue reads the element's text. If ebo:id-usuario appears twice, the second value
		 // overwrites the first.
		 while (reader.hasMoreChildren()) {
			reader.moveDown(); 
		 	if (ID_USUARIO.equalsIgnoreCase(reader.getNodeName())){
				response.setIdUsuario(reader.getValue());
			}
			else if (EMAIL.equalsIgnoreCase(reader.getNodeName())){
				this.popEmail(reader, response);
			}
			reader.moveUp();
		 }
	}
	
	/**
	 * email
	 * @param reader
	 * @param response
	 */
	public void popEmail(HierarchicalStreamReader reader, RedefinirSenhaUsuarioResponse response){
		 while (reader.hasMoreChildren()) {
			reader.moveDown();
			if (END_EMAIL.equalsIgnoreCase(reader.getNodeName())){
				response.setEmail(reader.getValue());
			}
			reader.moveUp(); 
		 }
	}
	
	/**
	 * recibos-entrega
	 * @param reader
	 * @param response
	 */
	public void popRecibosEntrega(HierarchicalStreamReader reader, RedefinirSenhaUsuarioResponse response){
		 while (reader.hasMoreChildren()) {
			reader.moveDown(); 
		 	if (RECIBO_ENTREGA.equalsIgnoreCase(reader.getNodeName())){
				this.popReciboEntrega(reader, response);
			}
			reader.moveUp();
		 }
	}
	
	/**
	 * recibo-entrega
	 * @param reader
	 * @param response
	 */
	public void popReciboEntrega(HierarchicalStreamReader reader, RedefinirSenhaUsuarioResponse response){
		 // With several recibo-entrega elements, this method runs once per receipt, so idRecibo
		 // and idSistema end up holding the last values found. For receipts with ids 10 and then
		 // 11, the response keeps 11.
		 while (reader.hasMoreChildren()) {
			reader.moveDown(); 
		 	if (ID_RECIBO.equalsIgnoreCase(reader.getNodeName())){
				response.setIdRecibo(reader.getValue());
			}
			else if (SISTEMA.equalsIgnoreCase(reader.getNodeName())){
				this.popSistema(reader, response);
			}
			reader.moveUp();
		 }
	}
	
	/**
	 * sistema
	 * @param reader
	 * @param response
	 */
	public void popSistema(HierarchicalStreamReader reader, RedefinirSenhaUsuarioResponse response){
		 while (reader.hasMoreChildren()) {
			reader.moveDown(); 
		 	if (ID_SISTEMA.equalsIgnoreCase(reader.getNodeName())){
				response.setIdSistema(reader.getValue());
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
		// Returning true for every class means that, once registered, XStream picks this converter
		// for the aliased envelope class without any type check.
		return true;
	}
}
