/*
 * Checks that the error-display command passes the model's error array to the window as the same
 * object. An empty array is used, so identity rather than content is what gets tested.
 */
package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarMostradorDeErros;

public class TesteComandoAtualizarMostradorDeErros extends TesteAbstratoDoComando {

	@Override
	protected Comando criarComando() {
		return new ComandoAtualizarMostradorDeErros(contexto) ;
	}

	public void testeAtualizarErrosAtualizaAInterface ()
	{
		mockModelo.erros = new String [0] ;
		comando.executar() ;
		assertSame (mockModelo.erros, mockJanelaPrincipal.ultimaListagemDeErros) ;
	}

}
