/*
 * Checks the reverse direction: text read from the window's editing panel must reach the model
 * through modificarConteudo, which stores it in ultimaMudancaNoConteudoComunicada.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarTextoDoModelo;

public class TesteComandoAtualizarTextoDoModelo extends TesteAbstratoDoComando {

	@Override
	protected Comando criarComando() {
		return new ComandoAtualizarTextoDoModelo(contexto) ;
	}
	
	
	public void testePainelDeEdicaoFoiModificadoComunicaFatoAoModelo ()
	{
		mockJanelaPrincipal.textoDoPainel = "Novo texto" ;
		comando.executar() ;
		assertEquals ("Novo texto", mockModelo.ultimaMudancaNoConteudoComunicada) ;
	}

}
