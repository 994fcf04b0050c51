/*
 * Maps a SOAP authentication reply onto an AutenticarUsuarioResponse for XStream. unmarshal starts
 * at the Envelope, and each pop method walks the children of the node it is given, descending
 * through Body and AutenticarUsuarioOutput. From there it reads id-usuario under usuario and the
 * chave and valor of each atributo under atributos. Tag names are compared case-insensitively but
 * with their namespace prefix, so a reply using other prefixes leaves the response empty. Children
 * with unmatched names are skipped.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.AutenticarUsuarioResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class AutenticarUsuarioXMLConverter implements Converter{
	
	/*nomes das tags com o prefixo do namespace*/
	private static String BODY = "soapenv:Body";
	private static String RESPONSE = "ebs:AutenticarUsuarioOutput";					
	private static String USUARIO = "ebs:usuario";										
	private static String ID_USUARIO = "ebo:id-usuario";									
	private static String ATRIBUTOS = "ebs:atributos";									
	private static String ATRIBUTO = "ebo:atributo";										
	private static String CHAVE = "ebo:chave";											
	private static String VALOR = "ebo:valor";			
	
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context) {
		
		AutenticarUsuarioResponse response = new AutenticarUsuarioResponse();
		
		while (xmlData.hasMoreChildren()) {

			// Every moveDown is paired with a moveUp in the same pass, so the reader is back at
			// the parent level before hasMoreChildren is checked again; each nested pop call
			// depends on this.
			xmlData.moveDown();
			
			if (BODY.equalsIgnoreCase(xmlData.getNodeName())){
				popBody(xmlData, response);
			}
			
			xmlData.moveUp();
		}

		return response;
	
	}
	
	public void popBody(HierarchicalStreamReader xmlData, 
			AutenticarUsuarioResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (RESPONSE.equalsIgnoreCase(xmlData.getNodeName())){
				popResponse(xmlData, response);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popResponse(HierarchicalStreamReader xmlData, 
			AutenticarUsuarioResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (USUARIO.equalsIgnoreCase(xmlData.getNodeName())){
				popUsuario(xmlData, response);
			} else if (ATRIBUTOS.equalsIgnoreCase(xmlData.getNodeName())){
				popAtributos(xmlData, response);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popUsuario(HierarchicalStreamReader xmlData, 
			AutenticarUsuarioResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (ID_USUARIO.equalsIgnoreCase(xmlData.getNodeName())){
				response.setIdUsuario(xmlData.getValue());
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popAtributos(HierarchicalStreamReader xmlData, 
			AutenticarUsuarioResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (ATRIBUTO.equalsIgnoreCase(xmlData.getNodeName())){
				popAtributo(xmlData, response);
			}
			
			xmlData.moveUp();
		}
	}
	
	public void popAtributo(HierarchicalStreamReader xmlData, 
			AutenticarUsuarioResponse response){
		
		while (xmlData.hasMoreChildren()) {

			xmlData.moveDown();
			
			if (CHAVE.equalsIgnoreCase(xmlData.getNodeName())){
				// Each atributo overwrites chave and valor, so with several atributo elements only
				// the last pair remains.
				response.setChave(xmlData.getValue());
			} else if (VALOR.equalsIgnoreCase(xmlData.getNodeName())){
				response.setValor(xmlData.getValue());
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
