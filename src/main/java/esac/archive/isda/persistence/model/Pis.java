/*
 * Maps a row of isda.pis, one record per principal investigator, keyed by a sequence-generated oid
 * with pi_id as a unique business identifier. Contact details are plain string columns whose
 * length limits are given on the getters. The proposals set is the inverse end of the association
 * owned by Proposals.pis, so it only reflects links saved through that property.
 */
package esac.archive.isda.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

@Entity
@Table(name = "pis", schema = "isda", uniqueConstraints = @UniqueConstraint(columnNames = "pi_id"))
public class Pis implements Serializable {

	private Long piOid;
	private String piId;
	private String piName;
	private String piAddress;
	private String piFax;
	private String piPhone;
	private String piEmail;
	private String piCountry;
	/**
	 * Empty by default so new instances can be populated without a null check; the full
	 * constructor replaces it with whatever set is passed, null included.
	 */
	private Set<Proposals> proposalses = new HashSet<Proposals>(0);

	public Pis() {
	}

	/**
	 * Sets only the business identifier; the oid is left for the sequence.
	 */
	public Pis(String piId) {
		this.piId = piId;
	}

	public Pis(String piId, String piName, String piAddress, String piFax, String piPhone, String piEmail,
			String piCountry, Set<Proposals> proposalses) {
		this.piId = piId;
		this.piName = piName;
		this.piAddress = piAddress;
		this.piFax = piFax;
		this.piPhone = piPhone;
		this.piEmail = piEmail;
		this.piCountry = piCountry;
		this.proposalses = proposalses;
	}

	/**
	 * The provider assigns the oid from isda.pis_oid_seq when the entity is persisted.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "isda.pis_oid_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "generator")
	@Column(name = "pi_oid", unique = true, nullable = false)
	public Long getPiOid() {
		return this.piOid;
	}

	public void setPiOid(Long piOid) {
		this.piOid = piOid;
	}

	/**
	 * At most 8 characters and unique, so a duplicate pi_id is rejected by the database.
	 */
	@Column(name = "pi_id", unique = true, nullable = false, length = 8)
	public String getPiId() {
		return this.piId;
	}

	public void setPiId(String piId) {
		this.piId = piId;
	}

	@Column(name = "pi_name", length = 60)
	public String getPiName() {
		return this.piName;
	}

	public void setPiName(String piName) {
		this.piName = piName;
	}

	@Column(name = "pi_address", length = 900)
	public String getPiAddress() {
		return this.piAddress;
	}

	public void setPiAddress(String piAddress) {
		this.piAddress = piAddress;
	}

	@Column(name = "pi_fax", length = 24)
	public String getPiFax() {
		return this.piFax;
	}

	public void setPiFax(String piFax) {
		this.piFax = piFax;
	}

	@Column(name = "pi_phone", length = 24)
	public String getPiPhone() {
		return this.piPhone;
	}

	public void setPiPhone(String piPhone) {
		this.piPhone = piPhone;
	}

	@Column(name = "pi_email", length = 60)
	public String getPiEmail() {
		return this.piEmail;
	}

	public void setPiEmail(String piEmail) {
		this.piEmail = piEmail;
	}

	@Column(name = "pi_country", length = 300)
	public String getPiCountry() {
		return this.piCountry;
	}

	public void setPiCountry(String piCountry) {
		this.piCountry = piCountry;
	}

	/**
	 * Lazy, inverse side: proposals load on first access within an open session, and linking a
	 * proposal to this investigator requires calling setPis on the proposal.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "pis")
	public Set<Proposals> getProposalses() {
		return this.proposalses;
	}

	public void setProposalses(Set<Proposals> proposalses) {
		this.proposalses = proposalses;
	}

}
