/*
 * Actions dispatched to the controller; Controlador registers one command for each.
 */
package elvivel.edix.editor.controlador;

public enum AcoesDoEditor
{
    ABRIR, NOVO, SAIR, SALVAR, SALVARCOMO, MOSTRAROPCOES, ATUALIZARTEXTODOMODELO, ATUALIZARTEXTODAVISAO, ATUALIZARMOSTRADORDEERROS, ATUALIZARMOSTRADORDELINHAECOLUNAEMEDICAO, PUBLICAR;
}
