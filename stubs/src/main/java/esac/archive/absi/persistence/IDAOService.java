// Stand-in for the ABSI framework (esac.archive.absi), written from this project's calls; not the framework itself.
package esac.archive.absi.persistence;

/**
 * Stand-in for the ABSI framework's DAO service interface.
 * 
 * Marks a service that hands out the DAOs of one persistence configuration.
 * 
 */
public interface IDAOService {
}
