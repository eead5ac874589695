package elvivel.edix.opcoes.modelo;

import java.io.File;

/**
 * In Opcoes, values set through the fixar methods stay in memory until gravarAlteracoes writes
 * them.
 */
public interface IOpcoes {
    /**
     * Recuperar o atributo caminhoDoDix das opções
     *
     * @return o caminho do diretório do Dix
     */
    public String obterCaminhoDoDix();

    /**
     * Fixar o caminho do Dix nas opções
     */
    public void fixarCaminhoDoDix(String caminho);

    /**
     * Recuperar o diretório remoto (contido no servidor de publicações) onde os arquivos transformados serão publicados
     *
     * @return o diretório remoto de publicação
     */
    public String obterSubDiretórioDePublicação();

    /**
     * Fixar o diretório remoto (contido no servidor de publicações) onde os arquivos transformados serão publicados
     */
    public void fixarDiretórioRemotoDePublicação(String subDiretório);

    /**
     * Recuperar a versão do Dix, obtida olhando o atributo versão do elemento propriedades da transformação.
     *
     * @return a versão do Dix.
     */
    public String obterVersaoDoDix();

    /**
     * Gravar alterações feitas nas opções
     */
    public void gravarAlteracoes();

    /**
     * Obter o diretório padrão criado pelo programa, caso nenhum diretório esteja fixado como padrão.
     *
     * @return o diretório padrão.
     */
    public File obterDiretorioPadrao();

}
