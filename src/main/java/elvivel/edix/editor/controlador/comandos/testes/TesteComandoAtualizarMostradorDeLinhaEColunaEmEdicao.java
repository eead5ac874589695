package elvivel.edix.editor.controlador.comandos.testes;

import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarMostradorDeLinhaEColunaEmEdicao;

public class TesteComandoAtualizarMostradorDeLinhaEColunaEmEdicao extends TesteAbstratoDoComando {

	@Override
	protected Comando criarComando() {
		return new ComandoAtualizarMostradorDeLinhaEColunaEmEdicao(contexto);
	}

	public void testeAtualizarLinhaEColunaAtualizaInterface()
	{
		// Offset 3 falls inside "umaLinha", the first line of the mock document. So the expected
		// line is 1 and the column is 4, both counted from 1.
		mockJanelaPrincipal.fixarPosicaoDoCursor(3);
		comando.executar();
		assertEquals("Linha: 1", mockJanelaPrincipal.textoDaLinha);
		assertEquals("Coluna: 4", mockJanelaPrincipal.textoDaColuna);
	}
}
