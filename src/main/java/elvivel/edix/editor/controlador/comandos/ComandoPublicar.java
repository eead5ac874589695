package elvivel.edix.editor.controlador.comandos;

import elvivel.edix.editor.controlador.IContexto;
import elvivel.edix.editor.modelo.IModelo;
import elvivel.edix.ftp.IPublicador;
import elvivel.edix.ftp.PublicadorDeDiretorio;
import elvivel.edix.ftp.PublicadorDePagina;
import elvivel.edix.ftp.PublicadorFtp;
import elvivel.edix.opcoes.modelo.IOpcoes;
import elvivel.edix.opcoes.modelo.Opcoes;
import elvivel.edix.opcoes.modelo.OpcoesGlobal;
import elvivel.edix.publicacao.IGU.IProgresso;
import elvivel.edix.util.IGU.AuxiliarIGUGlobal;
import elvivel.edix.util.IGU.excecoes.ExcecaoUsuarioCancelou;

import java.io.UncheckedIOException;

/**
 * Publica o documento atual por FTP no local de publicação escolhido pelo usuário,
 * em uma linha de execução separada
 *
 */
public class ComandoPublicar extends Comando
{
	private final IContexto contexto;

	public ComandoPublicar(IContexto contexto)
	{
		this.contexto = contexto;
	}

	@Override
	public boolean executar()
	{
		try
		{
	        // This is asked first, so cancelling here aborts before any progress bar or publisher
	        // exists.
	        String localDePublicação = obterLocalDePublicação();
			
			IModelo modelo = contexto.obterModelo();
			// A page with no file is named before the progress bar shows: the modal bar holds the
			// event thread until publishing ends, so a prompt shown after it could never return.
			String nome = modelo.possuiArquivoAssociado() ? null : AuxiliarIGUGlobal.obterInstancia().
				pedirNomeDoArquivoRemoto(contexto.obterJanelaPrincipal().comoJFrame());
			PublicadorFtp publicadorFtp = new PublicadorFtp();
			IProgresso progresso = 
				AuxiliarIGUGlobal.obterInstancia().mostrarBarraDeProgresso(
					contexto.obterJanelaPrincipal().comoJFrame());

			IPublicador publicador;
			// With an associated file, a directory publisher that gets the progress bar is used.
			// Otherwise the user names the remote file and only the content is published.
			if (modelo.possuiArquivoAssociado())
			{
				publicador = obterPublicadorDeDiretório(modelo, publicadorFtp, progresso);
			}
			else
			{
				publicador = obterPublicadorDePágina(modelo, publicadorFtp, nome);
			}

			// Returns at once. Publishing runs on its own thread, so true means started, not
			// finished.
			executarTarefaDePublicação(localDePublicação, publicador, progresso);
			
			return true;
		}
		catch (ExcecaoUsuarioCancelou e)
		{
			return false;
		}
	}
	
	/**
	 * Protected so subclasses can substitute the publisher that is built.
	 */
	protected IPublicador obterPublicadorDePágina( IModelo modelo, PublicadorFtp publicadorFtp, String nome)
	{
		return new PublicadorDePagina(publicadorFtp, nome, modelo.obterConteudo());
	}
	
	protected IPublicador obterPublicadorDeDiretório( IModelo modelo, PublicadorFtp publicadorFtp, IProgresso progresso)
	{
		return new PublicadorDeDiretorio(publicadorFtp, modelo, progresso);
	}

	/**
	 * The stored option is offered as the default, and the chosen value is saved to the options
	 * before publishing starts.
	 */
	private String obterLocalDePublicação()
	throws ExcecaoUsuarioCancelou
	{
		String localDePublicação = obterLocalDePublicaçãoAtual();
		localDePublicação = AuxiliarIGUGlobal.obterInstancia().pedirLocalDaPublicacao(
				contexto.obterJanelaPrincipal().comoJFrame(), localDePublicação);
		
		fixarLocalDePublicaçãoAtual(localDePublicação);
		return localDePublicação;
	}
	
	private String obterLocalDePublicaçãoAtual()
	{
		return OpcoesGlobal.obterInstancia().obterSubDiretórioDePublicação();
	}
	
	private void fixarLocalDePublicaçãoAtual(String localDePublicação)
	{
		IOpcoes opções = OpcoesGlobal.obterInstancia();
		
		opções.fixarDiretórioRemotoDePublicação(localDePublicação);
		opções.gravarAlteracoes();
	}
	
	/**
	 * The worker calls publicar, then closes the progress bar, then shows the message. A failed
	 * transfer closes the bar and shows the failure instead; any other exception from publicar
	 * skips both. Messages are shown from this thread rather than the Swing event thread.
	 */
	private void executarTarefaDePublicação(final String caminho, final IPublicador publicador, final IProgresso progresso)
	{
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					publicador.publicar(caminho);
				} catch (UncheckedIOException e) {
					progresso.fechar();
					AuxiliarIGUGlobal.obterInstancia().mostrarMensagemInformativa(
							contexto.obterJanelaPrincipal().comoJFrame(), "A publicação falhou: " + e.getMessage());
					return;
				}
				progresso.fechar();
				// A new Opcoes supplies the base path, separate from the OpcoesGlobal instance
				// used above.
				Opcoes opcoes = new Opcoes();
				String mensagem = "Publicação concluída com sucesso. "
								+ "Arquivos publicados em: \n"
								+ opcoes.obterCaminhoBaseDePublicação()  + "/" +  caminho;
				AuxiliarIGUGlobal.obterInstancia().mostrarMensagemInformativa(
						contexto.obterJanelaPrincipal().comoJFrame(), mensagem);
			}
		}).start();
	}
}
