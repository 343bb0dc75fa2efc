/*
 * Declares access to proposal records: a blank Proposals instance, and a lookup by proposal
 * identifier that may throw a checked exception.
 */
package esac.archive.isda.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.isda.persistence.model.Proposals;

/**
 * ISDA Proposals DAO service provider interface
 * 
 */
public interface IProposalsDAO extends IHibernateDAO {
	public Proposals getEmptyProposal();
	public Proposals queryProposalsById (String proposalId) throws Exception;
	
}
