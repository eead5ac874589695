/*
 * Checks that the view-update command copies the model's current text, read through obterConteudo,
 * into the window's editing panel unchanged.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarTextoDaVisao;

public class TesteComandoAtualizarTextoDaVisao extends TesteAbstratoDoComando {

	@Override
	protected Comando criarComando() {
		return new ComandoAtualizarTextoDaVisao (contexto) ;
	}

	public void testeModificacaoDoModeloAtualizaAInterface ()
	{
		mockModelo.conteudo = "conteudo do modelo" ;
		comando.executar() ;
		assertEquals ("conteudo do modelo", mockJanelaPrincipal.ultimaMudancaDoModelo) ;
	}

}
