/*
 * Shows the cursor's 1-based line and column in the main window, worked out from the cursor's
 * absolute offset in the edit pane's Swing Document.
 */
package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;

import javax.swing.text.Document;
import javax.swing.text.Element;

public class ComandoAtualizarMostradorDeLinhaEColunaEmEdicao extends Comando
{
	IContexto contexto;
	
	public ComandoAtualizarMostradorDeLinhaEColunaEmEdicao(IContexto contexto)
	{
		this.contexto = contexto;
	}
	
	@Override
	public boolean executar() {
		Document documento = contexto.obterJanelaPrincipal().obterDocumentDoPainelDeEdicao();
		int posicaoAbsoluta = contexto.obterJanelaPrincipal().obterPosicaoDoCursor();

        // linha e coluna são contadas a partir de 1
        int linha = documento.getDefaultRootElement().getElementIndex(
        		posicaoAbsoluta) + 1;
        
        Element elementoDaLinha = documento.getDefaultRootElement().getElement(linha - 1);
        int coluna = posicaoAbsoluta - elementoDaLinha.getStartOffset() + 1;
        
		contexto.obterJanelaPrincipal().atualizarLinhaEColunaDoCursor(linha, coluna);
		return true;
	}
}
