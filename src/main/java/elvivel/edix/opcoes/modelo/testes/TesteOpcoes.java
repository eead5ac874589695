/*
 * Tests Opcoes through an anonymous subclass whose stream and DOM factory hooks return this test's
 * fields. setUp refreshes those fields before each test. Because the hooks read the fields on each
 * call, a test can swap a stream and then build a new Opcoes, as the save-and-restore test does.
 * Every parse yields one shared mock document, which the version test can preset through public
 * fields.
 */
package elvivel.edix.opcoes.modelo.testes;

import elvivel.edix.opcoes.modelo.InputStreamNulo;
import elvivel.edix.opcoes.modelo.Opcoes;
import elvivel.edix.opcoes.modelo.OutputStreamNulo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import junit.framework.TestCase;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TesteOpcoes extends TestCase
{
	private Opcoes opcoes;
	/**
	 * Both stream fields are returned by the hooks on every call, so reassigning them changes
	 * where the Opcoes built by criarOpcoes reads and writes.
	 */
	private InputStream streamDeEntrada;
	private OutputStream streamDeSaida;
	private MockDocumentBuilderFactory mockDocumentBuilderFactory;

	protected void setUp() throws Exception
	{
		streamDeEntrada = new InputStreamNulo();
		streamDeSaida = new OutputStreamNulo();
		mockDocumentBuilderFactory = new MockDocumentBuilderFactory();
		opcoes = criarOpcoes();
	}

	/**
	 * parse ignores its input and always returns the same mockDocument. The other members return
	 * false or null, and the setters do nothing.
	 */
	private class MockDocumentBuilder extends DocumentBuilder
	{
		public MockDocument mockDocument = new MockDocument();
		
		public Document parse(InputSource is) throws SAXException, IOException
		{
			return mockDocument;
		}

		public boolean isNamespaceAware()
		{
			return false;
		}

		public boolean isValidating()
		{
			return false;
		}

		public void setEntityResolver(EntityResolver er)
		{
		}

		public void setErrorHandler(ErrorHandler eh)
		{
		}

		public Document newDocument()
		{
			return null;
		}

		public DOMImplementation getDOMImplementation()
		{
			return null;
		}
	}

	/**
	 * Hands out the one MockDocumentBuilder for every request, so tests reach the parsed document
	 * through mockDocumentBuilder.mockDocument. Attribute and feature settings are ignored.
	 */
	private final class MockDocumentBuilderFactory extends DocumentBuilderFactory
	{
		public MockDocumentBuilder mockDocumentBuilder = new MockDocumentBuilder();

		public DocumentBuilder newDocumentBuilder()
				throws ParserConfigurationException
		{
			return mockDocumentBuilder;
		}

		public void setAttribute(String name, Object value)
				throws IllegalArgumentException
		{
		}

		public Object getAttribute(String name)
				throws IllegalArgumentException
		{
			return null;
		}

		public void setFeature(String name, boolean value)
				throws ParserConfigurationException
		{
		}

		public boolean getFeature(String name)
				throws ParserConfigurationException
		{
			return false;
		}
	}

	/**
	 * Overrides the three creation hooks; call it again after changing the stream fields to get an
	 * instance that uses them.
	 */
	private Opcoes criarOpcoes()
	{
		return new Opcoes()
		{
			protected InputStream criarStreamParaEntradaDeDados()
			{
				return streamDeEntrada;
			}
			
			protected OutputStream criarStreamParaGravacaoDeDados()
			{
				return streamDeSaida;
			}
			
			protected DocumentBuilderFactory criarFabricaDOM()
			{
				return mockDocumentBuilderFactory;
			}
		};
	}
	
	public void testeDepoisDeFixarUmCaminhoProDixEPossivelObter()
	{
		opcoes.fixarCaminhoDoDix("umValor");
		assertEquals("umValor", opcoes.obterCaminhoDoDix());
	}

	public void testeDepoisDeGravarÉRestauradoOConteudo()
	{
		// Replaced after setUp so the written data stays in memory; the hook returns whatever the
		// field holds when Opcoes asks for the stream.
		streamDeSaida = new ByteArrayOutputStream();
		opcoes.fixarCaminhoDoDix("caminho");
		opcoes.fixarDiretórioRemotoDePublicação("localDePublicação");
		opcoes.gravarAlteracoes();
		try
		{
			// The saved text is re-encoded as UTF-8 bytes to become the input of the next Opcoes.
			streamDeEntrada = new ByteArrayInputStream(streamDeSaida.toString().getBytes("UTF8"));
		}
		catch (UnsupportedEncodingException e)
		{
			// todo Melhorar isso aqui
		}
		// Rebuilt so the assertions below check a fresh instance that gets the replaced input
		// stream.
		opcoes = criarOpcoes();
		assertEquals("caminho", opcoes.obterCaminhoDoDix());
		assertEquals("localDePublicação", opcoes
		    .obterSubDiretórioDePublicação());
	}

	public void testeArquivoDePropriedadesDoDixEstaCorreto()
	{
		opcoes.fixarCaminhoDoDix("caminho");
		// Example: a dix path of "caminho" yields caminho/transformacao/propriedades.xml.
		assertEquals(new File("caminho/transformacao/propriedades.xml"), opcoes
				.obterArquivoDePropriedadesDoDix());
	}

	public void testeObterVersaoObtemValorDoNo()
	{
		// The assertions expect obterVersaoDoDix to return the string planted here and expect
		// "versão" to be the last attribute the element recorded.
		MockElement elemento = mockDocumentBuilderFactory.mockDocumentBuilder.mockDocument.elemento;
		elemento.stringParaRetornar = "versão do dix";
		
		assertEquals("versão do dix", opcoes.obterVersaoDoDix());
		assertEquals("versão", elemento.ultimoAtributoObtido);
	}
	
	public void testarQueObterCaminhoBaseDePublicaçãoInformaOSubdiretórioDoisMilESeteBarraDois()
	{
		assertEquals("http://aplicativos.example/apliques/2007/2", opcoes.obterCaminhoBaseDePublicação());
	}
	
	public void testarObterÚltimoSubDiretórioDePublicação()
	{
		String subDiretório = "localDePublicação";
		opcoes.fixarDiretórioRemotoDePublicação(subDiretório);

		assertEquals(subDiretório, opcoes.obterSubDiretórioDePublicação());
	}
}
