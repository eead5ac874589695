/*
 * Base for publishers that send pages through an IPublicadorFtp: whatever precedes a page's root
 * tag is dropped and a fixed XML header naming the stylesheet is put in front.
 */
package elvivel.edix.ftp;

import elvivel.edix.opcoes.modelo.OpcoesGlobal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PublicadorDeArquivosAbstrato implements IPublicador {

	/**
	 * Fixed at class initialization with the version OpcoesGlobal reports at that moment.
	 */
	private static final String CABEÇALHO_XML = 
		"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n" +
		"<?xml-stylesheet type=\"text/xsl\" href=\"/dix/" + 
			OpcoesGlobal.obterInstancia().obterVersaoDoDix() + 
				"/transformacao/dix.xml\" ?>\r\n";
	
	protected IPublicadorFtp publicador;

	public PublicadorDeArquivosAbstrato(IPublicadorFtp publicador) {
		this.publicador = publicador;
	}

	protected void enviarPágina(String nomeDaPágina, String conteúdo) {
		try {
			// Everything before the first <página or <molde is cut, e.g. an existing declaration
			// and stylesheet line, so the header never appears twice.
			Matcher localizador = Pattern.compile("<(página|molde)").
				matcher(conteúdo);
			localizador.find();
			String conteúdoSemCabeçalho = conteúdo.substring(localizador.start());
			publicador.escreverArquivo(nomeDaPágina, CABEÇALHO_XML + 
					conteúdoSemCabeçalho);
		} catch (IllegalStateException e) {
			// Without either tag, start() throws IllegalStateException; the page is then not
			// written, and its name is printed instead.
			e.printStackTrace();
			System.out.println(nomeDaPágina);
		}
	}
}
