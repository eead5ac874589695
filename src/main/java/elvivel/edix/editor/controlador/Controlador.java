/*
 * Routes each editor action to a command. The controller subscribes to both the window and the
 * model, fills a registry with one command per AcoesDoEditor value, and on each notification looks
 * the action up and executes it. It also serves as the IContexto that most commands receive,
 * giving them access to the window and the model.
 */
package elvivel.edix.editor.controlador;

import elvivel.edix.editor.IGU.IJanelaPrincipal;
import elvivel.edix.editor.controlador.comandos.Comando;
import elvivel.edix.editor.controlador.comandos.ComandoAbrir;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarMostradorDeErros;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarMostradorDeLinhaEColunaEmEdicao;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarTextoDaVisao;
import elvivel.edix.editor.controlador.comandos.ComandoAtualizarTextoDoModelo;
import elvivel.edix.editor.controlador.comandos.ComandoMostrarOpcoes;
import elvivel.edix.editor.controlador.comandos.ComandoNovo;
import elvivel.edix.editor.controlador.comandos.ComandoPublicar;
import elvivel.edix.editor.controlador.comandos.ComandoSair;
import elvivel.edix.editor.controlador.comandos.ComandoSalvar;
import elvivel.edix.editor.controlador.comandos.ComandoSalvarComo;
import elvivel.edix.editor.modelo.IModelo;

public class Controlador implements INotificador<AcoesDoEditor>, IContexto
{
    private IJanelaPrincipal janela;
    private IModelo modelo;
    private IRegistroDeComandos<AcoesDoEditor> registro;
    
    
    public Controlador(IJanelaPrincipal janela, IModelo modelo)
    {
        this.janela = janela;
        this.modelo = modelo;

        // Subscribing happens before the registry exists, so an action dispatched before
        // registrarComandos finishes would reach notificar with registro unset or incomplete.
        janela.cadastrarObservador(this);
        modelo.cadastrarObservador(this);

        registro = criarRegistroDeComandos();
        registrarComandos();

        // Runs last, after every command is registered, so any action the reset dispatches has a
        // command to handle it.
        modelo.resetar();
    }

    /**
     * Protected factory so a subclass can supply a different registry; it is called from the
     * constructor, before the subclass's own fields are initialized.
     */
    protected IRegistroDeComandos<AcoesDoEditor> criarRegistroDeComandos()
    {
        return new RegistroDeComandos<AcoesDoEditor>();
    }

    private void registrarComandos()
    {
        registro.cadastrar(AcoesDoEditor.ABRIR, new ComandoAbrir(this));
        registro.cadastrar(AcoesDoEditor.NOVO, new ComandoNovo(this));
        // ComandoSair is the only command built without this context.
        registro.cadastrar(AcoesDoEditor.SAIR, new ComandoSair());
        registro.cadastrar(AcoesDoEditor.SALVAR, new ComandoSalvar(this));
        registro.cadastrar(AcoesDoEditor.SALVARCOMO, new ComandoSalvarComo(this));
        registro.cadastrar(AcoesDoEditor.PUBLICAR, new ComandoPublicar(this));
        registro.cadastrar(AcoesDoEditor.ATUALIZARTEXTODOMODELO, new ComandoAtualizarTextoDoModelo(this));
        registro.cadastrar(AcoesDoEditor.ATUALIZARTEXTODAVISAO, new ComandoAtualizarTextoDaVisao(this));
        registro.cadastrar(AcoesDoEditor.ATUALIZARMOSTRADORDEERROS, new ComandoAtualizarMostradorDeErros(this));
		registro.cadastrar(AcoesDoEditor.ATUALIZARMOSTRADORDELINHAECOLUNAEMEDICAO, new ComandoAtualizarMostradorDeLinhaEColunaEmEdicao(this));
        registro.cadastrar(AcoesDoEditor.MOSTRAROPCOES, new ComandoMostrarOpcoes(this));
    }
    
    public void notificar(AcoesDoEditor acao)
    {
        // Never null with the default registry: an unregistered action yields a ComandoNulo,
        // though a registry from an overriding criarRegistroDeComandos may behave differently.
        Comando comando = registro.obterComando(acao);

        comando.executar();
    }

	public IJanelaPrincipal obterJanelaPrincipal()
	{
		return janela;
	}

	public IModelo obterModelo()
	{
		return modelo;
	}
}
