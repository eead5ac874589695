package elvivel.edix.testes;

import elvivel.edix.editor.IGU.JanelaPrincipal;
import elvivel.edix.editor.controlador.AcoesDoEditor;
import elvivel.edix.editor.controlador.Controlador;
import elvivel.edix.editor.controlador.comandos.testes.TesteAbstratoDoComando;
import elvivel.edix.editor.modelo.Modelo;
import elvivel.edix.opcoes.controlador.testes.MockOpcoes;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;

import java.io.File;
import java.nio.file.Files;

import javax.swing.text.Document;

import junit.framework.TestCase;

/**
 * Joins the real window, model and controller as Edix.main does. Only the prompts, answered with a
 * file in a temporary folder, and the options are replaced.
 */
public class TesteEdix extends TestCase
{
	private JanelaPrincipal janela;
	private Modelo modelo;
	private Controlador controlador;
	private TesteAbstratoDoComando.MockAuxiliarIGU mockAuxiliarIGU;

	protected void setUp() throws Exception
	{
		MockOpcoes mockOpcoes = new MockOpcoes();
		// Saving writes the Dix path into the stylesheet line, so it must be set.
		mockOpcoes.caminhoDixAtual = "../dix";
		OpcoesGlobal.fixarInstancia(mockOpcoes);
		mockAuxiliarIGU = new TesteAbstratoDoComando.MockAuxiliarIGU();
		mockAuxiliarIGU.arquivo = File.createTempFile("pagina", ".xml");
		AuxiliarIGUGlobal.fixarInstancia(mockAuxiliarIGU);

		janela = new JanelaPrincipal();
		modelo = new Modelo();
		controlador = new Controlador(janela, modelo);
	}

	protected void tearDown() throws Exception
	{
		janela.dispose();
		mockAuxiliarIGU.arquivo.delete();
		OpcoesGlobal.fixarInstancia(null);
		AuxiliarIGUGlobal.fixarInstancia(null);
	}

	public void testeTextoDaJanelaÉSalvoEReabertoDepoisDeNovo() throws Exception
	{
		// A line typed after the first one of the new page.
		Document documento = janela.obterDocumentDoPainelDeEdicao();
		documento.insertString("<página nome=\"umNome\">".length(), "\n<x/>", null);
		String texto = "<página nome=\"umNome\">\n<x/>\n</página>";
		assertEquals(texto, modelo.obterConteudo());

		controlador.notificar(AcoesDoEditor.SALVAR);
		String salvo = new String(Files.readAllBytes(mockAuxiliarIGU.arquivo.toPath()), "UTF-8");
		assertTrue(salvo.endsWith("\n" + texto));

		controlador.notificar(AcoesDoEditor.NOVO);
		assertEquals("<página nome=\"umNome\">\n</página>", janela.obterTextoDoPainelDeEdicao());
		assertEquals("Edix - Pagina sem nome", janela.getTitle());

		controlador.notificar(AcoesDoEditor.ABRIR);
		assertEquals(texto, janela.obterTextoDoPainelDeEdicao());
		assertEquals("Edix - " + mockAuxiliarIGU.arquivo, janela.getTitle());
	}
}
