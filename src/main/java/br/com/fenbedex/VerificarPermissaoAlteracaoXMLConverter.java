/*
 * Reads a VerificarPermissaoAlteracaoResponse from a SOAP reply inside an XStream converter.
 * unmarshal enters the body, popBody enters the VerificarPermissaoAlteracaoCadastralOutput
 * element, and popResponse copies the permission element's text into the response. Each level
 * steps into every child and back out and ignores unknown names, so a reply without the permission
 * element leaves that field unset.
 */
package br.com.fenbedex;

import br.com.fenbedex.output.VerificarPermissaoAlteracaoResponse;

import com.thoughtworks.xstream.converters.Converter;
import com.thoughtworks.xstream.converters.MarshallingContext;
import com.thoughtworks.xstream.converters.UnmarshallingContext;
import com.thoughtworks.xstream.io.HierarchicalStreamReader;
import com.thoughtworks.xstream.io.HierarchicalStreamWriter;

public class VerificarPermissaoAlteracaoXMLConverter implements Converter {

	private static String BODY = "soapenv:Body";
	private static String RESPONSE = "ebs:VerificarPermissaoAlteracaoCadastralOutput";
	/**
	 * Compared case-insensitively with its ebs prefix included. A reply using another prefix
	 * leaves the permission unset.
	 */
	private static String PERMISSAO = "ebs:permissao-alteracao-cadastral";
	
	public Object unmarshal(HierarchicalStreamReader xmlData, UnmarshallingContext context){
		VerificarPermissaoAlteracaoResponse response = new VerificarPermissaoAlteracaoResponse();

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
	public void popBody(HierarchicalStreamReader reader, VerificarPermissaoAlteracaoResponse response){
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			if (RESPONSE.equalsIgnoreCase(reader.getNodeName())){
				this.popResponse(reader, response);
			}
			reader.moveUp();
		}
	}
	

	/**
	 * VerificarPermissaoAlteracaoCadastralOutput
	 * @param reader
	 * @param response
	 */
	public void popResponse(HierarchicalStreamReader reader, VerificarPermissaoAlteracaoResponse response){
		while (reader.hasMoreChildren()) {
			reader.moveDown();
			if (PERMISSAO.equalsIgnoreCase(reader.getNodeName())){
				// The text is stored as a string without interpretation. If the element repeats,
				// the last occurrence wins.
				response.setPermissaoAlteracao(reader.getValue());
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
